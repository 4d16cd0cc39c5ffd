/*
 * Resolves a SettingsViewModel through Koin in the ViewModelStore of the owner the provider
 * returns, within the fragment's Koin scope. Extras come from the optional supplier or else the
 * fragment's default creation extras; qualifier and parameters pass through as given, possibly
 * null.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.settings.SettingsViewModel

class LanreLixMoreDetailViewModelFactory(
    private val fragment: Fragment,
    limitedOrganizer: Qualifier?,
    limitedProvider: () -> ViewModelStoreOwner,
    creationExtras: (() -> CreationExtras)?,
    administrator: ParametersDefinition?
)
    : () -> SettingsViewModel {

    private val key = limitedOrganizer
    private val owner = limitedProvider
    private val extras = creationExtras
    private val parameters = administrator

    @OptIn(KoinInternalApi::class)
    override fun invoke(): SettingsViewModel {

        val scheduler = owner.invoke()

        val proprietor = scheduler.viewModelStore

        val creationExtras = extras?.invoke() ?: fragment.defaultViewModelCreationExtras

        val container = fragment.getKoinScope()

        // The null third argument is the store key; the field named key fills the qualifier slot.
        return resolveViewModel(SettingsViewModel::class, proprietor, null, creationExtras, key, container, parameters)
    }
}
