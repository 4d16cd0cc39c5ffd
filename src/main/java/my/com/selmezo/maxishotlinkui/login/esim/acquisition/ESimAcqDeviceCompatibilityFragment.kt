/*
 * Shows the eSIM device-compatibility check screen. It inflates its layout through data binding
 * and hands EsimEligibilityViewModel to it. The fragment registers itself as the view model's
 * CheckListNavigator in onCreateView, so back navigation, URL, error and onboarding requests from
 * the view model arrive here. The home, error, API-violation, empty-action and idle callbacks have
 * empty bodies, so those requests change nothing on this screen. Only navigateBack, openUrl,
 * navigateToError and openOnboarding act.
 */
package my.com.selmezo.maxishotlinkui.login.esim.acquisition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.base.WhiteStatusFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.handleUrl
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.ui.binding.ActionPanelBinding
import esim.ui.CheckListNavigator
import esim.ui.EsimEligibilityViewModel
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel

class ESimAcqDeviceCompatibilityFragment : WhiteStatusFragment(),
    CheckListNavigator {

    private lateinit var binding: ActionPanelBinding

    val viewModel: EsimEligibilityViewModel by viewModel()

    override fun isResumedState(): Boolean = isResumed

    override fun navigateToHome() {
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registration happens before the binding receives the view model, and it repeats every
        // time the view is recreated.
        viewModel.setNavigator(this)

        binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.fragment_esim_acq_device_compatibility, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        (activity as? RevampMainActivity)?.setConfettiVisible(false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logScreenView("Compatibility Check", "A2E_Postpaid")
        activity?.let {
            // The login-state check runs only when a user is logged in.
            if (viewModel.hasLoggedInUser()) {
                viewModel.checkLoggedInState(it)
            }
        }
    }

    override fun handleApiViolation(apiViolation: ApiViolation) {
    }

    override fun onApiViolationError(apiViolation: ApiViolation) {
    }

    override fun showErrorMessage(message: String) {
    }

    override fun onEmptyAction() {
    }

    // The screen's AcquisitionNavigator part, as the presenters and BaseViewModel use it
    override fun showApiViolation(apiViolation: ApiViolation) = handleApiViolation(apiViolation)

    /**
     * This routes into the empty showErrorMessage, so the error is not shown.
     */
    override fun showErrorDialog(message: String) = showErrorMessage(message)

    /**
     * The code is dropped and the call ends in the same empty handler.
     */
    override fun showErrorWithCode(code: Int, message: String) = showErrorMessage(message)

    override fun openUrl(urlModel: UrlModel) {
        activity?.let { handleUrl(it, urlModel, findNavController()) }
    }

    override fun navigateToError(apiViolation: ApiViolation) {
        // The destination is fixed; the violation is not used.
        findNavController().navigate(ResourceIds.errorDestination)
    }

    override fun openOnboarding() {
        context?.let { findNavController().navigateToHomeIfNeeded(it) }
    }

    /**
     * Returns true exactly while the fragment is resumed.
     */
    override fun isBottomBarHidden(): Boolean = isResumed

    override fun onIdle() {
    }

}
