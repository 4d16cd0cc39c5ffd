/*
 * Drives the pre-login landing screen and acts as the navigator that the eSIM registration view
 * model calls back into. When the view is created, it styles the status bar, binds itself to the
 * view model, loads quick links, resumes any stored eSIM registration and, for a signed-out user,
 * routes a download-SIM deep link from the activity intent or a stored Branch link. A
 * "successful_login" saved-state result later either follows the stored Branch deep link path or
 * navigates up. The dialogs it shows carry tags, and onDialogPositive and onDialogNegative use
 * those tags to decide which view-model call to make.
 */
package my.com.selmezo.maxishotlinkui.login.landing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModel
import app.base.deeplinkDestination
import app.base.LightStatusBarFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.AppLogger
import app.binding.adapters.SessionTracker
import app.binding.adapters.StatusBarStyler
import app.binding.adapters.blink
import app.binding.adapters.getSavedStateLiveData
import app.binding.adapters.handleUrl
import app.analytics.PageRoute
import app.esim.registration.LandingPageNavigator
import app.esim.registration.EsimRegistrationViewModel
import app.preferences.MemoryStore
import app.preferences.PreferenceListener
import app.preferences.PreferenceStore
import app.resources2.ColorRes
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.DashboardBinding
import app.util.DeepLinkUtils
import esim.getESimRegistrationResponse
import esim.getESimResponseByRegId
import esim.removeSimInfoByRegId
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.model.LandingPageQuickLinkUrlModel
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.ESimAlertDialogModel
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.navigateToNewToHotlinkLanding
import my.com.selmezo.hotlink.navigateToSafely
import my.com.selmezo.hotlink.navigateToTokenLanding
import my.com.selmezo.hotlink.network.ApiViolation
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LandingPageFragment : LightStatusBarFragment<DashboardBinding, EsimRegistrationViewModel>(),
    LandingPageNavigator, PreferenceListener {

    /**
     * Each dialog is shown with one of these tags, which is passed both inside the alert model and
     * as the show tag, so the dialog callbacks below can tell which dialog answered.
     */
    private val progressDialogTag = "dialogESimProgress"
    private val installedDialogTag = "dialogESimInstalled"
    private val regIdNotFoundDialogTag = "dialogESimRegIdNotFound"
    private val orderFailedDialogTag = "dialogESimOrderFailed"
    private val deleteCacheDialogTag = "dialogDeleteCache"

    /**
     * Koin's lazy delegate resolves the view model, and provideViewModel hands this same instance
     * to the base class.
     */
    private val viewModel: EsimRegistrationViewModel by viewModel()

    override fun getScreenName(): String = "Login | Start"

    companion object

    /**
     * deeplinkDestination turns the link's path segments into a destination id, and
     * navigateToSafely navigates to it.
     */
    private fun navigateToBranchDestination(urlSegments: List<String>) {
        val screenId = deeplinkDestination(urlSegments)
        findNavController().navigateToSafely(screenId)
        AppLogger.logDebug("Branch IO navigation", "Navigate to $screenId")
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_landing_page

    override fun isBottomBarVisible(): Boolean = false

    val toolbarTitle: String
        get() = ""

    override fun getCategory(): String = ""

    override val preferenceFragment: Fragment
        get() = this

    /**
     * Casts the base binding, so a binding of any other type throws ClassCastException on first
     * access.
     */
    private val dashboard: DashboardBinding
        get() = binding as DashboardBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.let { window ->
            StatusBarStyler().style(activity, ColorRes.landingStatusBar, window, false)
        }
        viewModel.bindNavigator(this)
        AnalyticsEvents.logScreenView(getScreenName())

        // Runs whenever a result is stored under "successful_login" in this entry's saved state,
        // and also again for the current value when the view restarts.
        getSavedStateLiveData("successful_login")?.observe(viewLifecycleOwner) {
            val host = activity as? RevampMainActivity
            if (host?.binding?.splashAnimation?.isAnimating == true) {
                host?.playSplashAnimation()
            }

            // The preferences can't be read without a context, so the observer stops here.
            val ctx = context ?: return@observe
            val isBranchIoDynamicLink = PreferenceStore.getBoolean(ctx, "isBranchIoDynamicLink", false)
            val referringParams = PreferenceStore.getString(ctx, "branchIoReferringParams", "")
            // A stored Branch link wins, and its "$deeplink_path" value becomes the destination,
            // for example "a/b" parses to segments ["a","b"]; otherwise the landing page is simply
            // popped.
            if (isBranchIoDynamicLink && referringParams.isNotEmpty()) {
                // optString falls back to "" when the key is absent, but JSONObject throws
                // JSONException if the stored text is not valid JSON.
                val dpUri = JSONObject(referringParams).optString("\$deeplink_path", "")
                val deeplinkPath: Uri = Uri.parse(dpUri)
                deeplinkPath.pathSegments?.let { urlSegments ->
                    // Check if there is a deep link to follow
                    navigateToBranchDestination(urlSegments)
                }
            } else {
                findNavController().navigateUp()
            }
        }

        // Quick links load on every view creation and again whenever the "PreloginQuickLinks"
        // preference changes.
        viewModel.loadQuickLinks()
        SessionTracker().clearLoggingIn()

        // Stored registration state is resumed first, and then an incoming link may start a new
        // registration or navigate away.
        handleESimRegistration()
        handleBranchIoDeeplink()
        blink(dashboard.cardTop)

        // Drops the in-memory redirection URL each time this screen's view is built.
        MemoryStore.remove("eSimCuiClientRedirectionUrl")
    }

    /**
     * Handles three cases. If the download flag is set, it is consumed and installation opens. If
     * a stored response exists, it is pushed into the view model and re-registered. Otherwise
     * registrationResult is cleared to null.
     */
    private fun handleESimRegistration() {
        context?.let {
            val isFromDownloadSim = PreferenceStore.getBoolean(it, "isFromDownloadSim", false)
            if (isFromDownloadSim) {
                // The flag is removed before navigating, so coming back to this screen does not
                // open installation a second time.
                PreferenceStore.remove(it, "isFromDownloadSim")
                openEsimInstallation()
            } else {
                val regResponse = getESimRegistrationResponse(it)
                if (regResponse != null) {
                    viewModel.registrationResult.value = regResponse
                    viewModel.registerEsim(false)
                    // LiveData redelivers the latest value when the observer becomes active, so
                    // refreshInstallationState runs at least once for the value set above and
                    // again on each later change, until the view is destroyed.
                    viewModel.registrationResult.observe(viewLifecycleOwner) {
                        viewModel.refreshInstallationState()
                    }
                } else {
                    viewModel.registrationResult.value = null
                }
            }
        }
    }

    /**
     * Acts only on exactly two segments whose first matches the download-SIM route; the second is
     * the registration id, uppercased, so ["route","ab12"] gives "AB12". If the id matches the
     * current stored response, a completed one with deleteCache is cleared and reported, and any
     * other opens installation. If a response is stored under that id instead, a completed one is
     * removed, and any other goes to login. With no match at all, a fresh registration starts.
     */
    private fun handleDownloadSimLink(urlSegments: List<String>, activity: FragmentActivity) {
        if (urlSegments.size == 2 && urlSegments.first() == PageRoute.DOWNLOAD_SIM.path) {
            val regId = urlSegments.last().uppercase()
            val storedRegResponse = getESimRegistrationResponse(activity)
            val storedRegResponseByRegId = getESimResponseByRegId(
                activity,
                regId
            )
            // The comparison ignores case, while getESimResponseByRegId receives the uppercased
            // id.
            if (storedRegResponse != null &&
                regId.equals(storedRegResponse.eSimRegId, ignoreCase = true)
            ) {
                if (storedRegResponse.deleteCache && storedRegResponse.isESimCompleted) {
                    viewModel.clearRegistration()
                    onRegistrationCompleted()
                } else {
                    openEsimInstallation()
                }
            } else if (storedRegResponseByRegId != null) {
                if (storedRegResponseByRegId.deleteCache && storedRegResponseByRegId.isESimCompleted) {
                    removeSimInfoByRegId(activity, regId)
                    onRegistrationCompleted()
                } else {
                    navigateToLogin()
                }
            } else {
                viewModel.registerEsim(true, regId)
            }
            // The Branch preferences are cleared only for download-SIM links, so other links stay
            // stored for the successful_login observer to follow.
            PreferenceStore.remove(activity, "branchIoReferringParams")
            PreferenceStore.remove(activity, "isBranchIoDynamicLink")
        }
    }

    private fun trackGetStartedClick() {
        AnalyticsEvents.logParamsEvent(
            "get_started",
            "Login",
            "Get Started",
            "Home Screen",
            emptyList()
        )
    }

    /**
     * Signed-out only. When the activity intent carries data, the stored Branch path takes
     * precedence over the intent URI's own normalized path; both are routed through
     * handleDownloadSimLink.
     */
    private fun handleBranchIoDeeplink() {
        val callingActivity: FragmentActivity = activity ?: return
        // A signed-in line goes on to home: the link stays in the intent for the screen it was
        // routed to (RevampMainActivity.openDeepLink), whose view model reads it.
        if (viewModel.hasLoggedInUser()) return
        val intent = callingActivity.intent
        val isBranchIoDynamicLink = PreferenceStore.getBoolean(callingActivity, "isBranchIoDynamicLink", false)
        val referringParams = PreferenceStore.getString(callingActivity, "branchIoReferringParams", "")
        // Check if there is a deep link to follow
        intent?.data?.let { deeplinkUri ->
            val publicUri: Uri = DeepLinkUtils.normalizePath(deeplinkUri)
            if (isBranchIoDynamicLink && referringParams.isNotEmpty()) {
                val dpUri = JSONObject(referringParams).optString("\$deeplink_path", "")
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
        // Replacing the intent with an empty one means a later onViewCreated finds no data and
        // will not route the same link twice; this also happens when the intent had no data.
        callingActivity.setIntent(Intent())
    }

    override fun openEsimInstallation() {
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
        findNavController().navigate(R.id.actionToEsimInstall)
    }

    /**
     * Neither dialog callback here reacts to installedDialogTag, so dismissing this alert only
     * reaches the base handling.
     */
    override fun onRegistrationCompleted() {
        dialogHelper.showESimAlert(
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

    /**
     * Logs the get_started event even when this is reached from a deep link rather than a tap,
     * then passes iconExtra and rowOne to the token landing navigation; without a context nothing
     * happens.
     */
    override fun navigateToLogin() {
        trackGetStartedClick()
        context?.let { ctx ->
            val nav = findNavController()
            val imgTop = dashboard.iconExtra
            val parent = dashboard.rowOne
            nav.navigateToTokenLanding(ctx, imgTop, parent)
        }
    }

    fun showOrderFailedDialog() {
        context?.let {
            dialogHelper.showMessageDialog(
                it.getString(ResourceIdsPrimary2.orderFailedTitle),
                it.getString(ResourceIdsPrimary2.orderFailedMessage),
                it.getString(ResourceIdsPrimary2.okButton),
                orderFailedDialogTag
            )
        }
    }

    override fun onRegistrationNotFound() {
        context?.let {
            dialogHelper.showMessageDialog(
                getString(ResourceIdsPrimary2.regIdNotFoundTitle),
                "",
                getString(ResourceIdsPrimary2.okButton),
                regIdNotFoundDialogTag
            )
        }
    }

    /**
     * Logs the event before the context check, so it is recorded even if the fragment is detached
     * and no navigation follows.
     */
    override fun openEsimPurchase() {
        AnalyticsEvents.logParamsEvent(
            "new_sim",
            "Login",
            "Get SIM",
            "Activate or Get New SIM",
            emptyList(),
            "Login | Start"
        )
        context?.let {
            val nav = findNavController()
            val imgTop = dashboard.iconExtra
            val parent = dashboard.rowOne
            nav.navigateToNewToHotlinkLanding(it, imgTop, parent)
        }
    }

    /**
     * Only the delete-cache prompt has an action on cancel; every tag still reaches the base
     * handler afterwards.
     */
    override fun onDialogNegative(dialogTag: String) {
        when (dialogTag) {
            deleteCacheDialogTag -> viewModel.cancelRegistration()
        }

        super.onDialogNegative(dialogTag)
    }

    /**
     * Acknowledging the order-failed dialog clears the registration, and all tags then fall
     * through to the base handler.
     */
    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            orderFailedDialogTag -> viewModel.clearRegistration()
        }

        super.onDialogPositive(dialogTag)
    }

    override fun close() {
        findNavController().popBackStack()
    }

    // Home replaces the landing page, so back from home leaves the app.
    override fun openHome() {
        findNavController().navigate(Directions.home(), NavOptions.Builder().setPopUpTo(R.id.landingPageFragment, true).build())
    }

    override fun openEsimRegistration() {
        openEsimInstallation()
    }

    /**
     * Quick links go through openUrl, so they follow the same in-app or external routing rule.
     */
    override fun openQuickLink(urlModel: LandingPageQuickLinkUrlModel) {
        openUrl(urlModel)
    }

    override fun openInAppBrowser(linkUrl: String) {
        val direction = Directions.actionGlobalWebView(
            linkUrl,
            true
        )
        findNavController().navigate(direction)
    }

    fun showDeleteCacheDialog() {
        context?.let {
            dialogHelper.showPromptDialog(
                it.getString(ResourceIdsPrimary2.deleteCacheTitle),
                it.getString(ResourceIdsPrimary2.deleteCacheMessage),
                getString(ResourceIdsPrimary2.deleteCacheConfirmButton),
                getString(ResourceIdsPrimary2.deleteCacheCancelButton),
                deleteCacheDialogTag
            )
        }
    }

    override fun openEsimActivation() {
        context?.let {
            dialogHelper.showESimAlert(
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

    /**
     * Stops the pull-to-refresh spinner once loading finishes.
     */
    override fun hideLoading() {
        dashboard.refreshLayout.isRefreshing = false
    }

    /**
     * Shows nothing when the violation has no action; the title and message come from that action
     * rather than from resources.
     */
    fun showMaintenanceDialog(apiViolation: ApiViolation) {
        val maintenance = apiViolation.action ?: return
        context?.let {
            dialogHelper.showMessageDialog(
                maintenance.title,
                maintenance.message,
                it.getString(ResourceIdsPrimary2.okButton),
                maintenanceDialogTag
            )
        }
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
        showMaintenanceDialog(apiViolation)
    }

    /**
     * An "inapp" URL that is not a Chrome tab opens the web view destination and returns early.
     * Everything else goes to handleUrl with the host activity, and it is skipped if the fragment
     * is detached.
     */
    override fun openUrl(urlModel: UrlModel) {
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

    /**
     * Only the quick-link key triggers a reload; changes to other preferences are ignored.
     */
    override fun onPreferenceChanged(key: String) {
        when (key) {
            "PreloginQuickLinks" -> viewModel.loadQuickLinks()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is registered on attach, so preference changes reach this fragment before
        // its view exists.
        PreferenceStore.registerListener(context, this)
    }

}
