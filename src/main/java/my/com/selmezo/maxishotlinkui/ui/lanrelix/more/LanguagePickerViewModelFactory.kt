/*
 * Resolves a BackNavViewModel through Koin in the ViewModelStore of whatever owner the supplied
 * provider returns, using the fragment's Koin scope. Creation extras come from the optional
 * supplier or else the fragment's default extras, while the qualifier and parameters pass through
 * unchanged and may be null.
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
import app.settings.BackNavViewModel

class LanguagePickerViewModelFactory(private val fragment: Fragment,
                limitedOrganizer: Qualifier?,
                limitedProvider: () -> ViewModelStoreOwner,
                creationExtras: (() -> CreationExtras)?,
                administrator: ParametersDefinition?)
    : () -> BackNavViewModel {

    private val key = limitedOrganizer
    private val owner = limitedProvider
    private val extras = creationExtras
    private val parameters = administrator

    @OptIn(KoinInternalApi::class)
    override fun invoke(): BackNavViewModel {

        val scheduler = owner.invoke()

        val proprietor = scheduler.viewModelStore

        val creationExtras = extras?.invoke() ?: fragment.defaultViewModelCreationExtras

        val container = fragment.getKoinScope()

        // The null third argument is the store key; the field named key goes in the qualifier
        // slot.
        return resolveViewModel(BackNavViewModel::class, proprietor, null, creationExtras, key, container, parameters)
    }
}
