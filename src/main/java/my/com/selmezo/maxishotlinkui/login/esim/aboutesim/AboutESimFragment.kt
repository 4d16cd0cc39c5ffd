/*
 * Shows the eSIM status screen that ESimProgressViewModel drives. onCreateView binds the layout,
 * makes the fragment the view model's ESimNavigator and hides the confetti on a RevampMainActivity
 * host. It then seeds the view model from the stored response and the "eSimListCriteria" entry in
 * MemoryStore, and it observes eSimResponse. When MemoryStore holds the "eSimPurchaseSuccess"
 * flag, it shows a purchase-success alert, logs analytics and clears the flag. Navigator callbacks
 * become NavController moves or dialogs, and the host must implement DialerListener.
 */
package my.com.selmezo.maxishotlinkui.login.esim.aboutesim

import app.base.StatusBarFragment
import app.dialog.DialogLauncher
import app.dialog.DialogListener
import app.util.DialerListener
import app.preferences.MemoryStore
import app.ui.binding.ScreenBinding
import app.resources2.R
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.handleUrl
import app.binding.adapters.openExternalUrl
import my.com.selmezo.hotlink.model.UrlModel
import esim.getESimRegistrationResponse
import app.esim.ESimNavigator
import esim.progress.ESimProgressViewModel
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import my.com.selmezo.hotlink.model.ESimAlertDialogModel
import my.com.selmezo.hotlink.model.ESimCriteriaStatus
import my.com.selmezo.hotlink.model.ESimRegistrationResponse
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.network.ApiViolation
import androidx.navigation.fragment.findNavController
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutESimFragment : StatusBarFragment(), DialogListener, ESimNavigator {
    /**
     * Set in onAttach; onNumberSelected forwards the selected number through it.
     */
    private var listener: DialerListener? = null
    private val dialogHelper = DialogLauncher(this)
    private val errorDialogTag = "dialogError"
    /**
     * Passed both in the alert model and as the show tag; onDialogCancel matches it to log the
     * Setup eSIM button, while onDialogPositive ignores every tag.
     */
    private val purchaseSuccessDialogTag = "dialogESimPurchaseSuccess"
    private val maintenanceDialogTag = "dialogMaintenance"
    val viewModel: ESimProgressViewModel by viewModel()

    override fun getFragment() = this

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = ScreenBinding.inflate(inflater)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.setViewModel(viewModel)
        // Set before the view model calls below, so any navigator call they make reaches this
        // fragment.
        viewModel.navigator = this

        when (val activity = activity) {
            is RevampMainActivity -> activity.setConfettiVisible(false)
            else -> Unit
        }

        viewModel.storeESimResponse()
        // The safe cast yields null when the entry is missing or holds another type, which clears
        // errorEvent.
        viewModel.errorEvent.value = MemoryStore.get("eSimListCriteria") as? ESimCriteriaStatus
        viewModel.updateHeaderTexts()

        // The emitted value is ignored; each emission re-runs handleStatusResponse, which works
        // from the view model's own state.
        viewModel.eSimResponse.observe(viewLifecycleOwner) { handleResponse(it) }

        // Defaults to false when the key is missing, but the plain cast throws ClassCastException
        // if a non-Boolean is stored.
        val purchaseSuccess = MemoryStore.getOrDefault("eSimPurchaseSuccess", false) as Boolean
        if (purchaseSuccess) {
            showPurchaseSuccess()
        }

        return dataBinding.root
    }

    private fun handleResponse(response: ESimRegistrationResponse.ESimResponse?) {
        viewModel.handleStatusResponse()
    }

    private fun showPurchaseSuccess() {
        context?.run {
            // The status is refetched before the alert so the screen behind it updates.
            viewModel.fetchEsimStatus()

            // The alert appears only when a registration response is stored. Inside this run the
            // response is the receiver, so ratePlanName comes from it, and fragment strings are
            // qualified with this@AboutESimFragment.
            getESimRegistrationResponse(this)?.run {
                dialogHelper.showESimAlert(
                    ESimAlertDialogModel(
                        titleLabel = getString(R.string.purchase_success),
                        subtitleLabel = this@AboutESimFragment.getString(R.string.planPurchaseSuccessMessage, ratePlanName),
                        positiveCtaLabel = this@AboutESimFragment.getString(R.string.finish),
                        negativeCtaLabel = this@AboutESimFragment.getString(R.string.btnSetupESim),
                        dialogTag = purchaseSuccessDialogTag
                    ), purchaseSuccessDialogTag
                )
            }
            // Removed even when no alert was shown, so the success handling runs once per setting
            // of the flag.
            MemoryStore.remove("eSimPurchaseSuccess")

            AnalyticsEvents.logParamsEvent(
                "esim_success",
                "eSIM",
                "Purchase Successful",
                "eSIM Purchase",
                listOf(
                    GaEventParam("esim_plan", getESimRegistrationResponse(this)?.ratePlanName.orEmpty()),
                    GaEventParam("eSIM_type", "New_Prepaid")
                ),
                "eSIM | Purchased"
            )
        }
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

    override fun onIdle() {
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

    override fun openOnboarding() {
        // The screen is popped first, and then home is opened if needed.
        findNavController().popBackStack()
        context?.run { findNavController().navigateToHomeIfNeeded(this) }
    }

    override fun navigateToESimList() {
        // Popping first makes the list replace this screen on the back stack rather than sit above
        // it.
        findNavController().popBackStack()
        findNavController().navigate(R.id.LAEsimList)
    }

    override fun navigateToPlans() {
        findNavController().navigate(R.id.AYPlanList)
    }

    override fun onClose() {
        findNavController().popBackStack()
    }

    /**
     * Both this and isScreenResumed report whether the fragment is resumed.
     */
    override fun isBottomBarHidden(): Boolean = isResumed

    // The progress is bound to the view model's own loading state, so there is nothing to show
    // here, as in onIdle.
    override fun showProgress() {
    }

    /**
     * Every error callback here ends in one of three dialogs: showMessage, showApiViolation or
     * handleApiViolation2.
     */
    override fun showError(msg: String) = showMessage(msg)

    override fun showErrorDialog(message: String) = showMessage(message)

    override fun showErrorWithCode(code: Int, message: String) = showMessage(message)

    override fun navigateToError(apiViolation: ApiViolation) = showApiViolation(apiViolation)

    override fun showMaintenance(apiViolation: ApiViolation) = handleApiViolation2(apiViolation)

    /**
     * The support number (tel:) and the help page are opened outside the app.
     */
    override fun openUrl(url: String) {
        openExternalUrl(context, url)
    }

    override fun openUrl(urlModel: UrlModel) {
        // Returns quietly when the fragment has no activity.
        val activity = activity ?: return
        handleUrl(activity, urlModel, findNavController())
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Both close and onDismiss reuse onClose and simply pop this screen.
     */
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

    // A failed payment starts again from the plan list.
    override fun retryPayment() = navigateToPlans()

    override fun onRetry() {
        // A retry repeats the same status fetch that the purchase-success path triggers.
        viewModel.fetchEsimStatus()
    }

    override fun isScreenResumed(): Boolean = isResumed

    override fun onNumberSelected(number: String) {
        // Does nothing if no listener has been set.
        listener?.onMessage(number)
    }

    override fun onDialogPositive(dialogTag: String) {
    }

    override fun onDialogCancel(dialogTag: String) {
        if (dialogTag == purchaseSuccessDialogTag) {
            context?.run {
                AnalyticsEvents.logParamsEvent(
                    "cta_button",
                    "eSIM",
                    "Setup eSIM",
                    "eSIM Purchase",
                    listOf(
                        GaEventParam(
                            "esim_plan",
                            getESimRegistrationResponse(this)?.ratePlanName.orEmpty()
                        ),
                        GaEventParam("eSIM_type", "New_Prepaid")
                    ),
                    "eSIM | Purchased"
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host context implements DialerListener, so
        // the fragment can only attach to such a host.
        listener = context as DialerListener
    }

    companion object
}
