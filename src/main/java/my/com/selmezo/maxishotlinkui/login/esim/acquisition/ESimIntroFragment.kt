package my.com.selmezo.maxishotlinkui.login.esim.acquisition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.base.WhiteStatusFragment
import app.binding.adapters.handleUrl
import app.binding.adapters.openExternalUrl
import app.dialog.DialogLauncher
import app.dialog.DialogListener
import app.esim.ESimIntroViewModel
import app.esim.ESimNavigator
import app.resources2.R
import app.resources2.ResourceIdsPrimary
import app.ui.binding.BaseESimBinding
import app.util.DialerListener
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The "get SIM" screen (deep link "getsim", open without login): it shows whether this device can
 * take an eSIM and, when it can, Continue opens the new-number eSIM purchase page.
 */
class ESimIntroFragment : WhiteStatusFragment(), DialogListener, ESimNavigator {

    private lateinit var binding: BaseESimBinding
    private val dialogHelper = DialogLauncher(this)
    private val errorDialogTag = "dialogError"
    private val maintenanceDialogTag = "dialogMaintenance"

    val viewModel: ESimIntroViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.setNavigator(this)

        binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.fragment_select_sim_type, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        (activity as? RevampMainActivity)?.setConfettiVisible(false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialogHelper.observeResult()
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
        context?.run {
            dialogHelper.showApiViolation(this, apiViolation, errorDialogTag)
        }
    }

    override fun showMessage(message: String) {
        context?.run {
            dialogHelper.showMessageDialog(
                getString(R.string.error_message),
                message,
                getString(R.string.cancel),
                errorDialogTag,
            )
        }
    }

    override fun handleApiViolation2(apiViolation: ApiViolation) {
        apiViolation.action?.run {
            context?.run {
                dialogHelper.showMessageDialog(
                    title, message, getString(R.string.ok),
                    maintenanceDialogTag
                )
            }
        }
    }

    override fun showError(msg: String) = showMessage(msg)

    override fun showErrorDialog(message: String) = showMessage(message)

    override fun showErrorWithCode(code: Int, message: String) = showMessage(message)

    override fun navigateToError(apiViolation: ApiViolation) = showApiViolation(apiViolation)

    override fun showMaintenance(apiViolation: ApiViolation) = handleApiViolation2(apiViolation)

    // The status is worked out once, when the view model is made; nothing loads on this screen.
    override fun showProgress() {
    }

    override fun onIdle() {
    }

    // Nothing was fetched here, so there is nothing to retry.
    override fun onRetry() {
    }

    override fun openOnboarding() {
        findNavController().popBackStack()
        context?.run { findNavController().navigateToHomeIfNeeded(this) }
    }

    /**
     * The purchase page is opened outside the app; it comes back through its "downloadsim" link.
     */
    override fun openUrl(url: String) {
        openExternalUrl(context, url)
    }

    override fun openUrl(urlModel: UrlModel) {
        val activity = activity ?: return
        handleUrl(activity, urlModel, findNavController())
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun onClose() {
        findNavController().popBackStack()
    }

    override fun close() = onClose()

    override fun onDismiss() = onClose()

    /**
     * Leaves the eSIM flow for the home screen.
     */
    override fun exitFlow() {
        findNavController().popBackStack()
        context?.run { findNavController().navigateToHomeIfNeeded(this) }
    }

    // The eSIM is ready: the installation screen downloads and installs it.
    override fun downloadESim() {
        findNavController().navigate(R.id.eSimInstallationFragment)
    }

    // The eSIM list and plan list have no screen in the graph; the plans of a new eSIM are chosen
    // on the purchase page that Continue opens.
    override fun navigateToESimList() {
    }

    override fun navigateToPlans() {
    }

    // A failed payment starts again from the plan list.
    override fun retryPayment() = navigateToPlans()

    override fun onNumberSelected(number: String) {
        (activity as? DialerListener)?.onMessage(number)
    }

    override fun isScreenResumed(): Boolean = isResumed

    override fun isBottomBarHidden(): Boolean = isResumed
}
