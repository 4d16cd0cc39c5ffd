/*
 * Shows a screen whose eligibility flag comes from navigation arguments, logs that result to
 * analytics, and moves the user on. In onViewCreated the fragment becomes the view model's
 * navigator, copies the flag from args into the view model, and then reads it back for the
 * analytics event, so the copy must happen before the logging. A positive click navigates to a
 * destination and dismisses this screen, while navigateToNextScreen navigates with the generated
 * direction given true.
 */
package my.com.selmezo.maxishotlinkui.ui.dialog.brilanix

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseViewModelFragment
import app.ui.binding.DividerBinding
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.navigateToDestination
import org.koin.androidx.viewmodel.ext.android.viewModel
import brilanix.BrilaNixDialogFragmentArgs
import brilanix.BrilaNixNavigator
import brilanix.BrilaNixViewModel
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.binding.adapters.AnalyticsEvents

class BrilaNixDialogFragment : BaseViewModelFragment<DividerBinding, BrilaNixViewModel>(),
    BrilaNixNavigator {

    val brilaNixViewModel: BrilaNixViewModel by viewModel()

    override fun getFragment(): BrilaNixDialogFragment = this

    override fun provideViewModel(): BrilaNixViewModel = brilaNixViewModel

    /**
     * navArgs resolves lazily, so args should only be read once the fragment has its arguments, as
     * onViewCreated does.
     */
    val args: BrilaNixDialogFragmentArgs by navArgs()

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_promise_to_pay

    override fun onPositiveClick() {
        findNavController().navigateToDestination(ResourceIds.brilaNixDestination)
        dismiss()
    }

    override fun navigateToNextScreen() {
        findNavController().navigate(Directions.toBrilaNixDialog(true))
    }

    override fun onDialogNegative(dialogTag: String) {}
    override fun onDialogCancel(dialogTag: String) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brilaNixViewModel.navigator = this
        // Putting the argument into the view model's observable value lets bound views and the log
        // call below read the same flag.
        brilaNixViewModel.getIsEligible().value = args.isEligibleForPtp
        AnalyticsEvents.logClickEvent(
            "ptp_status",
            "PTP",
            "Eligibility Check",
            if (brilaNixViewModel.getIsEligible().value == true) "Success" else "Failed",
            "Home"
        )
    }
}
