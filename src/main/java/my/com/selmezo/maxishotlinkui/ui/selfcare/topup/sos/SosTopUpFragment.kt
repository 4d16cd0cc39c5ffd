/*
 * Shows the SOS top-up screen as a fragment bound to a Koin-provided SosTopUpViewModel, and
 * registers itself as that model's navigator once the view exists. On attach it records in
 * MemoryStore that a bottom sheet is showing, and each resume logs a screen view. Both
 * onDismissClick and a dialog cancel pop the back stack, while the dialog positive and cancel
 * callbacks take no action.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.topup.sos

import app.binding.adapters.AnalyticsEvents
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.ui.binding.ItemDetailBinding3
import app.dialog.DialogListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.MemoryStore
import resources.R
import app.topup3.LandingPageQuickLinkItemNavigator
import app.topup3.SosTopUpViewModel

class SosTopUpFragment : BaseViewModelFragment<ItemDetailBinding3, SosTopUpViewModel>(),
    LandingPageQuickLinkItemNavigator, DialogListener {

    override fun getLayoutId(): Int = R.layout.fragment_sos_top_up

    val sosTopUpViewModel: SosTopUpViewModel by viewModel()

    override fun getFragment(): SosTopUpFragment = this

    override fun provideViewModel(): SosTopUpViewModel = sosTopUpViewModel

    override fun onDismissClick(view: View) {
        navigateBack()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        MemoryStore.put("bottomSheetShowing", true)
    }

    override fun onCancel(dialog: DialogInterface) {
        navigateBack()
    }

    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {

        }
    }

    override fun onDialogCancel(dialogTag: String) {
        when (dialogTag) {

        }
    }

    override fun onResume() {
        super.onResume()

        AnalyticsEvents.trackScreenView("SOS Top Up")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after super.onViewCreated, so the view model only gets a navigator once the
        // view exists.
        sosTopUpViewModel.navigator = this
    }

    private fun navigateBack() {
        // This pops just the top destination, returning to whatever screen opened this one.
        findNavController().popBackStack()
    }

    companion object
}
