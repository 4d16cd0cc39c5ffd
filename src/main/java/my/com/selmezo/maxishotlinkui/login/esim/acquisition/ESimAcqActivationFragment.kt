/*
 * Runs the eSIM acquisition activation screen. It binds the form to EsimAcquisitionViewModel,
 * limits the ID field, and turns the view model's ID-validity value into a title message. The
 * fragment registers itself as the view model's navigator in onCreate, so navigation, error and
 * maintenance requests from the view model arrive at the overrides here. Submitting first shows a
 * confirmation prompt, and only the positive answer sends the identity. When the view is created,
 * a deep link taken from stored referral parameters or from the activity intent can prefill the ID
 * and order ID, and devices without eSIM support are then sent to an incompatible-device
 * destination.
 */
package my.com.selmezo.maxishotlinkui.login.esim.acquisition

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.analytics.PageRoute
import app.base.WhiteStatusFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.handleUrl
import app.binding.adapters.wrapAsNdText
import app.dialog.DialogLauncher
import app.dialog.DialogListener
import app.preferences.PreferenceStore
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.SearchFormBinding
import app.util.DeepLinkUtils
import app.util.LogoutListener
import esim.isESimCompatible2
import esim.ui.EsimAcquisitionViewModel
import esim.ui.EsimNavigator
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.navigateToDestination
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel

class ESimAcqActivationFragment : WhiteStatusFragment(),
    EsimNavigator,
    DialogListener {

    private lateinit var binding: SearchFormBinding

    val viewModel: EsimAcquisitionViewModel by viewModel()

    private var listener: LogoutListener? = null

    private val dialogHelper = DialogLauncher(this)

    /**
     * These tags route dialog answers back to onDialogPositive. Only acqConfirmationDialogTag
     * triggers an action there; answers to the other dialogs are ignored.
     */
    private val errorDialogTag = "dialogError"
    private val maintenanceDialogTag = "dialogMaintenance"
    private val acqConfirmationDialogTag = "dialogAcqConfirmation"
    private val acqErrorDialogTag = "dialogAcqErrorSubmission"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context must implement LogoutListener, otherwise this cast throws
        // ClassCastException. notifyParentAction uses the listener to log out.
        listener = context as LogoutListener
    }

    override fun asFragment(): ESimAcqActivationFragment = this

    override fun isResumedState(): Boolean = isResumed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate, before onCreateView hands the view model to the binding, lets
        // the view model call back into this fragment for navigation and dialogs.
        viewModel.setNavigator(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchFormBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        (activity as? RevampMainActivity)?.setConfettiVisible(false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logScreenView("Acquisition Activate eSIM", "A2E_Postpaid")
        activity?.let {
            // The login-state check is skipped entirely when no user is logged in.
            if (viewModel.hasLoggedInUser()) {
                viewModel.checkLoggedInState(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, not just once, so it repeats each time the fragment becomes
        // visible again.
        dialogHelper.observeResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // At most 6 characters, letters and digits only
        binding.toField.filters = arrayOf(
            InputFilter.LengthFilter(6),
            InputFilter { source, start, end, dest, dstart, dend ->
                filterAlphanumeric(source, start, end, dest, dstart, dend)
            }
        )

        // The observer is tied to viewLifecycleOwner, so it goes away with the view. Each emitted
        // validity value rewrites the title through updateStatusMessage.
        viewModel.getIdValid().observe(viewLifecycleOwner) { isIdValid ->
            updateStatusMessage(isIdValid)
        }

        // The deep link is read after the filters and observer are in place, so a prefilled ID
        // goes through the same validity path as typed input.
        handleDeeplink()
    }

    private fun updateStatusMessage(isIdValid: Boolean) {
        // Writes into the view model's title LiveData rather than into a view, so the bound layout
        // shows the message. Nothing happens while the fragment has no context.
        context?.let { viewModel.getTitle().value = if (isIdValid) it.getString(ResourceIdsPrimary2.idValidMessage) else it.getString(ResourceIdsPrimary2.idInvalidMessage) }
    }

    override fun navigateToHome() {
        findNavController().navigate(Directions.actionToHome())
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    // Devices without eSIM support are sent away from this screen
    private fun navigateOnInvalidLink() {
        // takeIf yields null on compatible devices, so nothing happens for them. On incompatible
        // devices this screen is popped first and the incompatible-device destination is pushed,
        // so Back does not return here.
        context?.takeIf { !isESimCompatible2(it) }?.let {
            findNavController().popBackStack()
            findNavController().navigate(ResourceIds.incompatibleDeviceDestination)
        }
    }

    override fun navigateToNextStep() {
        findNavController().navigateToDestination(ResourceIds.nextStepDestination)
    }

    override fun notifyParentAction() {
        listener?.logout()
    }

    override fun showESimNotFoundDialog() {
        AnalyticsEvents.logScreenView("eSIM Not Found", "A2E_Postpaid")
        context?.let {
            dialogHelper.showMessageDialog(
                it.getString(ResourceIdsPrimary2.eSimNotFoundTitle),
                it.getString(ResourceIdsPrimary2.eSimNotFoundMessage),
                it.getString(ResourceIdsPrimary2.dialogButton),
                acqErrorDialogTag
            )
        }
    }

    override fun onDialogNegative(dialogTag: String) {}

    /**
     * Error, maintenance and eSIM-not-found tags fall through without action; only the
     * confirmation prompt leads to submitIdentity.
     */
    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            acqConfirmationDialogTag -> {
                viewModel.submitIdentity()
            }
        }
    }

    override fun showErrorMessage(message: String) {
        context?.let {
            dialogHelper.showMessageDialog(
                it.getString(ResourceIdsPrimary2.errorDialogTitle),
                message,
                it.getString(ResourceIdsPrimary2.errorDialogButton),
                errorDialogTag
            )
        }
    }

    override fun onApiViolationError(apiViolation: ApiViolation) {
    }

    override fun handleApiViolation(apiViolation: ApiViolation) {
        showMaintenanceDialog(apiViolation)
    }

    override fun showMaintenanceDialog(apiViolation: ApiViolation) {
        // Title and message come from the violation's action. When action is null, no dialog is
        // shown.
        apiViolation.action?.let {
            context?.let { context ->
                dialogHelper.showMessageDialog(
                    it.title,
                    it.message,
                    context.getString(ResourceIdsPrimary2.dialogButton),
                    maintenanceDialogTag
                )
            }
        }
    }

    override fun onEmptyAction() {
    }

    // The screen's AcquisitionNavigator part, as the presenters and BaseViewModel use it
    override fun showApiViolation(apiViolation: ApiViolation) = handleApiViolation(apiViolation)

    override fun showErrorDialog(message: String) = showErrorMessage(message)

    /**
     * The code is dropped; only the message reaches the error dialog.
     */
    override fun showErrorWithCode(code: Int, message: String) = showErrorMessage(message)

    override fun openUrl(urlModel: UrlModel) {
        activity?.let { handleUrl(it, urlModel, findNavController()) }
    }

    override fun navigateToError(apiViolation: ApiViolation) {
        // The violation is not passed on; every call goes to the same error destination.
        findNavController().navigate(ResourceIds.errorDestination)
    }

    override fun openOnboarding() {
        context?.let { findNavController().navigateToHomeIfNeeded(it) }
    }

    /**
     * Reports the bottom bar as hidden exactly while the fragment is resumed.
     */
    override fun isBottomBarHidden(): Boolean = isResumed

    override fun onIdle() {
    }

    override fun onSubmitClicked() {
        AnalyticsEvents.logParamsEvent(
            "submit_esim",
            "esim_activation",
            "Submit eSIM",
            "Submit",
            listOf(GaEventParam("eSIM_type", "A2E_Postpaid")),
            "Acquisition Activate eSIM"
        )
        // Submitting only asks for confirmation; the identity is sent from onDialogPositive.
        context?.let {
            // Cancel is the negative button and dialogButton the positive one. The positive answer
            // comes back to onDialogPositive with acqConfirmationDialogTag.
            dialogHelper.showPrompt(
                it.getString(ResourceIdsPrimary2.submitConfirmationTitle),
                it.getString(ResourceIdsPrimary2.submitConfirmationMessage),
                it.getString(ResourceIdsPrimary2.cancel),
                it.getString(ResourceIdsPrimary2.dialogButton),
                acqConfirmationDialogTag
            )
        }
    }

    private fun handleDeeplink() {
        activity?.let { activity ->
            val activityIntent = activity.intent

            // Stored link data takes priority over the intent. It is used only when the flag is
            // true and the stored parameters are non-empty.
            val isBranchIoDynamicLink =
                PreferenceStore.getBoolean(activity, "isBranchIoDynamicLink", false)
            val branchLinkData =
                PreferenceStore.getString(activity, "branchIoReferringParams", "")

            if (isBranchIoDynamicLink && branchLinkData.isNotEmpty()) {
                // The path is read from the $deeplink_path key (the $ is escaped in the Kotlin
                // string). A missing key falls back to the default instead of throwing.
                val path = branchLinkData.wrapAsNdText.optString("\$deeplink_path", "")!!
                Uri.parse(path).pathSegments?.let {
                    handleDeeplinkSegments(it)
                }

                // Both stored keys are removed after use, so a later onViewCreated does not handle
                // the same link again.
                PreferenceStore.remove(activity, "branchIoReferringParams")
                PreferenceStore.remove(activity, "isBranchIoDynamicLink")
            } else {
                // The intent's URI is normalized before its path segments are read. The stored
                // keys are cleared on this path as well.
                activityIntent?.data?.let { data ->
                    val cleanUri = DeepLinkUtils.normalizePath(data)
                    cleanUri.pathSegments?.let {
                        handleDeeplinkSegments(it)
                    }

                    PreferenceStore.remove(activity, "branchIoReferringParams")
                    PreferenceStore.remove(activity, "isBranchIoDynamicLink")
                }
            }

            // Replacing the intent with an empty one drops the consumed data, so a recreated view
            // finds no link.
            activity.intent = Intent()
        }
    }

    private fun handleDeeplinkSegments(it: List<String>) {
        when {
            // Example: a path of route/ABC123 gives two segments, the first matching the
            // magic-link route, so ABC123 is used as the ID. The route alone gives one segment and
            // only the compatibility check runs. Any other path is ignored.
            it.size == 2 && it.first() == PageRoute.ESIM_ACQ_MAGIC_LINK_ACTIVATION.path -> handleMagicLinkActivation(
                it
            )
            it.size == 1 && it.first() == PageRoute.ESIM_ACQ_MAGIC_LINK_ACTIVATION.path -> handleMagicLinkInvalid()
            else -> {}
        }
    }

    private fun handleMagicLinkActivation(pathSegments: List<String>) {
        // The same segment fills both the ID input and the order ID.
        viewModel.getIdInput().value = pathSegments[1]
        viewModel.getOrderId().value = pathSegments[1]
        // A valid link still runs the device check. Compatible devices stay on this screen with
        // the field prefilled.
        navigateOnInvalidLink()
    }

    private fun handleMagicLinkInvalid() {
        navigateOnInvalidLink()
    }

    /**
     * LengthFilter runs first, then this filter. The inserted text is kept only if every character
     * is a letter or digit; otherwise it is replaced by nothing. For example, pasting AB-12
     * inserts nothing rather than AB12. A null source throws.
     */
    private fun filterAlphanumeric(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence = if (Regex("^[a-zA-Z0-9]+$").matches(source!!)) source else ""

}
