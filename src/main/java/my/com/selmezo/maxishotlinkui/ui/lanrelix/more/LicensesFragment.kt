/*
 * Shows the bundled licenses page in a WebView: onViewCreated binds this fragment as the view
 * model's navigator and loads the asset URL only when isReady() returns true. API violations
 * reported through the navigator are shown by dialogLauncher under errorDialogTag.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix.more

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModel
import app.base.WhiteStatusBindingFragment
import app.ui.binding.WebViewBinding
import app.resources2.ResourceIdsPrimary
import app.settings.LicensesNavigator
import app.settings.LicensesViewModel
import my.com.selmezo.hotlink.network.ApiViolation

class LicensesFragment
    : WhiteStatusBindingFragment<WebViewBinding, LicensesViewModel>(),
    LicensesNavigator {

    // Points into the APK's assets folder, which the WebView reads through the file scheme.
    private val url = "file:///android_asset/licenses.htm"

    override fun getLayoutId() = ResourceIdsPrimary.fragment_licenses

    override fun showApiViolation(apiViolation: ApiViolation) {

        context?.apply {
            dialogLauncher.showApiViolation(this, apiViolation, errorDialogTag)
        }
    }

    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setNavigator(this)

        // When isReady() is false nothing is loaded here, and this class makes no later attempt.
        if (isReady()) {
            binding.webView.loadUrl(url)
        }
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun isBottomBarVisible() = false

    companion object

    private val viewModel: LicensesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val party = LicensesViewModelFactory(this, null,
            LicensesFragmentProvider(this), null, null)
        party.invoke() as LicensesViewModel
    }

}
