package my.com.selmezo.maxishotlinkui.login.landing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModel
import app.base.DeeplinkRouter
import app.base.LightStatusBarFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.AppLogger
import app.binding.adapters.SessionTracker
import app.binding.adapters.StatusBarHelper
import app.binding.adapters.blink
import app.binding.adapters.getSavedStateLiveData
import app.binding.adapters.handleUrl
import app.binding.adapters.wrapAsNdText
import app.deeplink.DeeplinkPath
import app.esim.registration.EsimRegistrationNavigator
import app.esim.registration.EsimRegistrationViewModel
import app.preferences.MemoryStore
import app.preferences.PreferenceChangeListener
import app.preferences.PreferenceStore
import app.resources2.ColorRes
import app.resources2.IdRes
import app.resources2.LayoutRes
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.DashboardBinding
import app.util.DeeplinkUtils
import esim.getESimRegistrationResponse
import esim.getESimResponseByRegId
import esim.removeSimInfoByRegId
import login.FlagHolder
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.ESimAlertDialogModel
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.navigateToNewToHotlinkLanding
import my.com.selmezo.hotlink.navigateToSafely
import my.com.selmezo.hotlink.navigateToTokenLanding
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel

class LandingPageFragment : LightStatusBarFragment<DashboardBinding, EsimRegistrationViewModel>(),
    EsimRegistrationNavigator, PreferenceChangeListener {

    private val progressDialogTag = "dialogESimProgress"
    private val installedDialogTag = "dialogESimInstalled"
    private val regIdNotFoundDialogTag = "dialogESimRegIdNotFound"
    private val orderFailedDialogTag = "dialogESimOrderFailed"
    private val deleteCacheDialogTag = "dialogDeleteCache"

    private val viewModel: EsimRegistrationViewModel by viewModel()

    val screenName: String
        get() = "Login | Start"

    companion object

    private fun navigateToBranchDestination(urlSegments: List<String>) {
        val screenId = DeeplinkRouter.resolveScreenId(urlSegments)
        findNavController().navigateToSafely(screenId)
        AppLogger.logDebug("Branch IO navigation", "Navigate to $screenId")
    }

    override val viewModelInstance: BaseViewModel
        get() = viewModel

    override val layoutId: Int
        get() = LayoutRes.fragmentLandingPage

    override val showsToolbar: Boolean
        get() = false

    override val toolbarTitle: String
        get() = ""

    override val pageTitle: String
        get() = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.let { window ->
            StatusBarHelper().setupStatusBar(activity, ColorRes.landingStatusBar, window, false)
        }
        viewModel.attachNavigator(this)
        AnalyticsEvents.logLoginScreenView(screenName)

        // This runs each time the "successful_login" saved-state flag is delivered. After login, a
        // pending Branch deep link wins over the default navigation.
        getSavedStateLiveData<FlagHolder>(this, "successful_login")?.observe(viewLifecycleOwner) {
            val host = activity as? RevampMainActivity
            // The splash animation is replayed only when the host is a RevampMainActivity and its
            // binding reports true. Any other host skips it.
            if (host?.binding?.splashAnimation?.r() == true) {
                host?.playSplashAnimation()
            }

            // A detached fragment has no context for reading preferences, so the rest of the
            // observer is skipped.
            val ctx = context ?: return@observe
            val isBranchIoDynamicLink = PreferenceStore.getBoolean(ctx, "isBranchIoDynamicLink", false)
            val referringParams = PreferenceStore.getString(ctx, "branchIoReferringParams", "")
            if (isBranchIoDynamicLink && referringParams.isNotEmpty()) {
                // An empty or missing "$deeplink_path" parses to a URI with no segments, so the
                // resolver receives an empty list.
                val dpUri = wrapAsNdText(referringParams).optString("\$deeplink_path", "")!!
                val deeplinkPath: Uri = Uri.parse(dpUri)
                deeplinkPath.pathSegments?.let { urlSegments ->
                    // Check if there is a deep link to follow
                    navigateToBranchDestination(urlSegments)
                }
            } else {
                findNavController().Q()
            }
        }

        viewModel.loadQuickLinks()
        SessionTracker().clearLoggingIn()

        // Stored registration state is restored before the incoming deep link is examined, so
        // handleDownloadSimLink compares against the current record.
        handleESimRegistration()
        handleBranchIoDeeplink()
        binding.cardViewLoginGlow.blink()

        // A leftover redirection URL is discarded each time this screen's view is created.
        MemoryStore.remove("eSimCuiClientRedirectionUrl")
    }

    private fun handleESimRegistration() {
        context?.let {
            val isFromDownloadSim = PreferenceStore.getBoolean(it, "isFromDownloadSim", false)
            // The download-sim flag is one-shot. It is removed before navigating so that returning
            // to this screen does not reopen installation.
            if (isFromDownloadSim) {
                PreferenceStore.remove(it, "isFromDownloadSim")
                navigateToESimInstall()
            } else {
                val regResponse = getESimRegistrationResponse(it)
                if (regResponse != null) {
                    // The stored registration is pushed into the LiveData before
                    // registerEsim(false) runs, so the view model works on the saved response.
                    // Every later change then refreshes the installation state.
                    viewModel.registrationResult.p(regResponse)
                    viewModel.registerEsim(false)
                    // A new observer is added on each call, all tied to the view lifecycle, so
                    // they are dropped when the view is destroyed.
                    viewModel.registrationResult.observe(viewLifecycleOwner) {
                        viewModel.refreshInstallationState()
                    }
                } else {
                    // With nothing stored, the result is reset to null so that stale data from an
                    // earlier view is not shown.
                    viewModel.registrationResult.p(null)
                }
            }
        }
    }

    private fun handleDownloadSimLink(urlSegments: List<String>, activity: FragmentActivity) {
        // The link is acted on only when it has exactly two segments, the download-sim path
        // followed by a registration id. Any other shape is ignored, and the stored Branch
        // preferences are then left in place.
        if (urlSegments.size == 2 && urlSegments.first() == DeeplinkPath.DOWNLOAD_SIM.path) {
            // The id is upper-cased before the lookup by id. The comparison with the current
            // registration ignores case anyway.
            val regId = urlSegments.last().uppercase()
            val storedRegResponse = getESimRegistrationResponse(activity)
            val storedRegResponseByRegId = getESimResponseByRegId(
                activity,
                regId
            )
            // The current registration is checked first. A stored record looked up by id is the
            // fallback, and only when neither matches is a new registration started for this id.
            if (storedRegResponse != null &&
                regId.equals(storedRegResponse.eSimRegId, ignoreCase = true)
            ) {
                // A registration that is both completed and flagged for cache deletion is cleared,
                // and the installed dialog is shown in place of reopening installation.
                if (storedRegResponse.deleteCache && storedRegResponse.isESimCompleted) {
                    viewModel.clearRegistration()
                    showESimInstalledDialog()
                } else {
                    navigateToESimInstall()
                }
            } else if (storedRegResponseByRegId != null) {
                // The same rule applies to a record found only by id, but just that record is
                // removed and the current registration is left alone.
                if (storedRegResponseByRegId.deleteCache && storedRegResponseByRegId.isESimCompleted) {
                    removeSimInfoByRegId(activity, regId)
                    showESimInstalledDialog()
                } else {
                    onGetStartedClicked()
                }
            } else {
                viewModel.registerEsim(true, regId)
            }
            // The Branch data is consumed here so that the login observer does not follow the same
            // link again.
            PreferenceStore.remove(activity, "branchIoReferringParams")
            PreferenceStore.remove(activity, "isBranchIoDynamicLink")
        }
    }

    private fun trackGetStartedClick() {
        AnalyticsEvents.logScreen(
            "get_started",
            "Login",
            "Get Started",
            "Home Screen"
        )
    }

    private fun handleBranchIoDeeplink() {
        val callingActivity: FragmentActivity = activity ?: return
        val intent = callingActivity.intent
        val isBranchIoDynamicLink = PreferenceStore.getBoolean(callingActivity, "isBranchIoDynamicLink", false)
        val referringParams = PreferenceStore.getString(callingActivity, "branchIoReferringParams", "")
        // Check if there is a deep link to follow
        intent?.data?.let { deeplinkUri ->
            val publicUri: Uri = DeeplinkUtils.cleanDeeplinkUri(deeplinkUri)
            // A Branch dynamic link takes priority over the raw intent URI. Its "$deeplink_path"
            // inside the stored referring params holds the real path, and the public URI is used
            // only when no Branch data was stored.
            if (isBranchIoDynamicLink && referringParams.isNotEmpty()) {
                val dpUri = wrapAsNdText(referringParams).optString("\$deeplink_path", "")!!
                val deeplinkPath: Uri = Uri.parse(dpUri)
                deeplinkPath.pathSegments?.let { urlSegments ->
                    handleDownloadSimLink(urlSegments, callingActivity)
                }
            } else {
                publicUri.pathSegments?.let { urlSegments ->
                    handleDownloadSimLink(urlSegments, callingActivity)
                }
            }
        }
        // Replacing the intent with an empty one means a later call to this method finds no data,
        // so the same deep link is not handled twice, for example after the view is recreated.
        callingActivity.setIntent(Intent())
    }

    override fun navigateToESimInstall() {
        AnalyticsEvents.logParamsEvent(
            "cta_button",
            "eSIM",
            "Install Now",
            "Login Screen",
            listOf(
                GaEventParam("eSIM_type", "New_Prepaid")
            ),
            "Login | Start"
        )
        findNavController().navigate(IdRes.actionToEsimInstall)
    }

    override fun showESimInstalledDialog() {
        dialogLauncher.showESimAlert(
            ESimAlertDialogModel(
                getString(ResourceIdsPrimary2.esimInstalledTitle),
                getString(ResourceIdsPrimary2.esimInstalledMessage),
                null,
                getString(ResourceIdsPrimary2.esimInstalledButton),
                null,
                installedDialogTag
            ),
            installedDialogTag
        )
    }

    override fun onGetStartedClicked() {
        trackGetStartedClick()
        context?.let { ctx ->
            val nav = findNavController()
            val imgTop = binding.landingSquiggleLogo
            val parent = binding.landingRectBackground
            navigateToTokenLanding(nav, ctx, imgTop, parent)
        }
    }

    override fun showOrderFailedDialog() {
        context?.let {
            dialogLauncher.showMessageDialog(
                it.getString(ResourceIdsPrimary2.orderFailedTitle),
                it.getString(ResourceIdsPrimary2.orderFailedMessage),
                it.getString(ResourceIdsPrimary2.okButton),
                orderFailedDialogTag
            )
        }
    }

    override fun showRegIdNotFoundDialog() {
        context?.let {
            dialogLauncher.showMessageDialog(
                getString(ResourceIdsPrimary2.regIdNotFoundTitle),
                "",
                getString(ResourceIdsPrimary2.okButton),
                regIdNotFoundDialogTag
            )
        }
    }

    override fun onGetNewSimClicked() {
        AnalyticsEvents.logScreen(
            "new_sim",
            "Login",
            "Get SIM",
            "Activate or Get New SIM",
            "Login | Start"
        )
        context?.let {
            val nav = findNavController()
            val imgTop = binding.landingSquiggleLogo
            val parent = binding.landingRectBackground
            navigateToNewToHotlinkLanding(nav, it, imgTop, parent)
        }
    }

    override fun onDialogNegativeClick(dialogTag: String) {
        when (dialogTag) {
            // Cancelling the delete-cache prompt cancels the registration. Other tags fall through
            // to the base handling.
            deleteCacheDialogTag -> viewModel.cancelRegistration()
        }

        super.onDialogNegativeClick(dialogTag)
    }

    override fun onDialogPositiveClick(dialogTag: String) {
        when (dialogTag) {
            // Acknowledging a failed order clears the stored registration so that the next link
            // starts fresh.
            orderFailedDialogTag -> viewModel.clearRegistration()
        }

        super.onDialogPositiveClick(dialogTag)
    }

    override fun openWebLink(linkUrl: String) {
        val direction = Directions.actionGlobalWebView(
            linkUrl,
            true
        )
        findNavController().navigate(direction)
    }

    override fun showDeleteCacheDialog() {
        context?.let {
            dialogLauncher.showPromptDialog(
                it.getString(ResourceIdsPrimary2.deleteCacheTitle),
                it.getString(ResourceIdsPrimary2.deleteCacheMessage),
                getString(ResourceIdsPrimary2.deleteCacheConfirmButton),
                getString(ResourceIdsPrimary2.deleteCacheCancelButton),
                deleteCacheDialogTag
            )
        }
    }

    override fun showESimProgressDialog() {
        context?.let {
            dialogLauncher.showESimAlert(
                ESimAlertDialogModel(
                    it.getString(ResourceIdsPrimary2.esimProgressTitle),
                    it.getString(ResourceIdsPrimary2.esimProgressMessage),
                    null,
                    it.getString(ResourceIdsPrimary2.okButton),
                    null,
                    progressDialogTag
                ),
                progressDialogTag
            )
        }
    }

    override fun stopRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun showMaintenanceDialog(apiViolation: ApiViolation) {
        // Only a violation that carries an action shows a dialog. Without one, nothing is
        // displayed.
        val maintenance = apiViolation.action ?: return
        context?.let {
            dialogLauncher.showMessageDialog(
                maintenance.title,
                maintenance.message,
                it.getString(ResourceIdsPrimary2.okButton),
                defaultDialogTag
            )
        }
    }

    override fun onApiViolation(apiViolation: ApiViolation) {
        showMaintenanceDialog(apiViolation)
    }

    override fun openUrl(urlModel: UrlModel) {
        // In-app links that are not Chrome tabs open in the app's web view and return early. Every
        // other type is passed to handleUrl with the activity.
        val parentActivity = if (urlModel.type() == "inapp" && !urlModel.isChromeTab()) {
            val navController = findNavController()
            val action =
                Directions.actionGlobalWebView(urlModel.url())
            navController.navigate(action)
            return
        } else {
            activity
        }

        parentActivity?.let { activity ->
            handleUrl(activity, urlModel, findNavController())
        }
    }

    override fun onPreferenceChanged(key: String) {
        // Quick links are reloaded only when their preference key changes. Other keys are ignored.
        when (key) {
            "PreloginQuickLinks" -> viewModel.loadQuickLinks()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is registered on each attach.
        PreferenceStore.registerListener(context, this)
    }

}
