/*
 * Drives the account home screen. It binds a HomeViewModel and registers itself as that view
 * model's HomeNavigator, so the view model's callbacks become navigation, dialogs and external
 * links. Each emission of accountLoaded decides whether to start the tutorial overlay. Starting it
 * scrolls to the top, sets upgradeEnabled, and shows the overlay one second later if the screen is
 * still resumed. Tutorial step, finish and skip callbacks log a cta_button event, and step and
 * finish also clear upgradeEnabled. Dialog confirmations come back through onDialogPositive, which
 * tells them apart by the tag string each dialog was shown with.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.ColoredBaseScreen
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.AppVersionHelper
import app.binding.adapters.handleUrl
import app.binding.adapters.openExternalUrl
import app.binding.adapters.scrollToOffset
import app.dialog.DialogListener
import app.lanrelix.ui.HomeViewModel
import app.lanrelix.ui.LanreLixFragmentArgs
import app.lanrelix.ui.HomeNavigator
import app.overlay.TutorialCallback
import android.widget.FrameLayout
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.HomeDetailBindingBase
import app.util.DialerListener
import app.util.LogoutListener
import app.util.PreferenceUtil
import analytics.TrackableScreen
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.MaxisPaymentMethodResponse
import my.com.selmezo.hotlink.model.UrlRedirectionResponse
import my.com.selmezo.hotlink.model.UrlRedirectionSelfServeResponse
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.hotlink.setPayBillClicked
import my.com.selmezo.maxishotlinkui.util.tutorial.shouldShowLanreLixTutorial
import my.com.selmezo.maxishotlinkui.util.tutorial.showLanreLixTutorial
import my.com.selmezo.maxishotlinkui.util.tutorial.TutorialModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanreLixFragment :
    ColoredBaseScreen<HomeDetailBindingBase, HomeViewModel>(),
    TrackableScreen,
    DialogListener,
    HomeNavigator,
    TutorialCallback {
    /**
     * Both listeners are set in onAttach by casting the host context, so a host that does not
     * implement DialerListener and LogoutListener makes attaching throw ClassCastException.
     */
    private var hostActivityListener: DialerListener? = null
    private var hostNavigationListener: LogoutListener? = null
    val args by navArgs<LanreLixFragmentArgs>()
    /**
     * The barred and delete-cache tags are matched in onDialogPositive; the long-message tag has
     * no branch there, so confirming that dialog does nothing in this class.
     */
    private val barredDialogTag = "barred"
    private val longMessageDialogTag = "dialogLongMessage"
    private val deleteCacheDialogTag = "dialogDeleteCache"
    /**
     * Returned by getCategory and not reassigned in this class.
     */
    private var screenSource = "Account"

    private val viewModel: HomeViewModel by viewModel()

    override fun provideViewModel(): HomeViewModel {
        return viewModel
    }

    protected override fun getLayoutId(): Int {
        return ResourceIdsPrimary.fragment_my_account
    }

    protected override fun isBottomBarVisible(): Boolean {
        return true
    }

    override fun getScreenName(): String {
        return "LanreLix"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivityListener = context as DialerListener
        hostNavigationListener = context as LogoutListener
        trackScreenName()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but is skipped when the fragment has no activity.
        activity?.let { viewModel.checkLoggedInState(activity = it) }

        AnalyticsEvents.logScreenName("LanreLix")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the navigator here lets the view model call this fragment's HomeNavigator
        // methods while the view exists.
        viewModel.navigator = this
        viewModel.refreshLoginDate()
        viewModel.trackHomeView()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; every
        // value, including false or null, reaches handleTutorialState.
        viewModel.accountLoaded.observe(viewLifecycleOwner) {
            handleTutorialState(this, it)
        }
    }

    /**
     * Chooses between two tutorial paths. On a fresh install where the tutorial is still due, a
     * non-postpaid token, a resumed screen and loaded == true start the tutorial with
     * shouldShowTutorial false. Otherwise it starts with shouldShowTutorial true only when the
     * showTutorial navigation argument asks for it. Example: fresh install, prepaid token,
     * resumed, loaded true takes the first path; the same with loaded null starts nothing, since
     * both paths need loaded == true.
     */
    private fun handleTutorialState(fragment: LanreLixFragment, loaded: Boolean?) {
        // Check for fresh app installation and if tutorial should be shown
        if (AppVersionHelper().isFreshInstall(fragment.context) &&
            shouldShowLanreLixTutorial(fragment.context)
        ) {
            // The postpaid token is used only when getPrepaidToken returns null; if both are null,
            // the fresh-install path is skipped.
            val token = fragment.viewModel.getPrepaidToken() ?: fragment.viewModel.getPostpaidToken()

            // Check if token is valid and not postpaid, and fragment is resumed and loaded is true
            if (token != null && !token.isPostpaid && fragment.isResumed && loaded == true) {
                // Show tutorial for fresh install (non-postpaid)
                fragment.shouldShowTutorial = false
                fragment.scrollToTutorialTarget()
                // Returning here keeps the argument check below from starting the tutorial a
                // second time with the opposite flag.
                return
            }
        }

        // Check if fragment is resumed, loaded is true, and showTutorial is set in the navigation arguments
        if (fragment.isResumed && loaded == true && fragment.args.showTutorial) {
            fragment.shouldShowTutorial = true
            fragment.scrollToTutorialTarget()
        }
    }

    private fun trackScreenName() {
        // Runs on each attach and stores a screen name under the GA_NOTIFICATION_SCREEN_NAME
        // preference key.
        PreferenceUtil.putString(context, "GA_NOTIFICATION_SCREEN_NAME", "Settings")
    }

    /**
     * Passed to showLanreLixTutorial; the fresh-install path sets it false and the
     * navigation-argument path sets it true, each just before scrollToTutorialTarget.
     */
    private var shouldShowTutorial = true

    /**
     * Hands the overlay helper the binding, this fragment as TutorialCallback, the current
     * shouldShowTutorial value and the scroll view; it is called only from the delayed runnable in
     * scrollToTutorialTarget.
     */
    private fun showTutorial(activity: FragmentActivity) {
        showLanreLixTutorial(
            activity,
            binding as HomeDetailBindingBase,
            this,
            shouldShowTutorial,
            binding.root.requireViewById<ScrollView>(ResourceIds.scrollView),
        )
    }

    private fun scrollToTutorialTarget() {
        // Resets the scroll position to the top before the overlay appears.
        container.scrollToOffset(0)
        // upgradeEnabled stays true until hideLoading clears it from a tutorial step or finish
        // callback.
        viewModel.upgradeEnabled.value = true
        val fragment = this
        // Show the tutorial after a short delay if the screen is still resumed
        Handler(Looper.getMainLooper()).postDelayed({
            // Besides the resumed check, the runnable needs a non-null activity to build the
            // overlay on; the post is never cancelled, so it still runs after the view is gone and
            // relies on these checks to do nothing.
            activity?.let {
                if (fragment.isResumed) {
                    fragment.showTutorial(it)
                }
            }
        }, 1000)
    }

    private fun hideLoading() {
        viewModel.upgradeEnabled.value = false
    }

    /**
     * Confirming the barred warning starts the pay-bill flow, and confirming the eSIM replacement
     * prompt cancels the eSIM through the view model; any other tag is ignored.
     */
    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == barredDialogTag) {
            findNavController().setPayBillClicked()
        } else if (dialogTag == deleteCacheDialogTag) {
            viewModel.cancelEsim()
        }
    }

    /**
     * The barred-account warning; confirming it goes to bill payment through onDialogPositive.
     */
    override fun showWarningDialog() {
        dialogLauncher.showPrompt(
            getString(ResourceIdsPrimary2.barredDialogTitle),
            getString(ResourceIdsPrimary2.barredDialogMessage),
            getString(ResourceIdsPrimary2.dialogConfirmButton),
            getString(ResourceIdsPrimary2.barredDialogCancelButton),
            barredDialogTag,
        )
    }

    override fun onPlanClick() {
        findNavController().navigate(ResourceIds.action_to_plans)
    }

    /**
     * Logs a different analytics event for each of the two known entry points, or none for any
     * other isFrom value, and then always opens the help screen.
     */
    override fun openNjjTutorial(isFrom: String) {
        if (isFrom == "njjEntryPoint") {
            AnalyticsEvents.logEvent(
                "njj_tab", "NJJ", "Click Entry Point", "LanreLix",
                viewModel.getScreenName(),
            )
        } else if (isFrom == "hotlinkAppTutorial") {
            AnalyticsEvents.logEvent(
                "lanrelix_menu",
                "LanreLix",
                "Hotlink App Tutorial",
                "Support",
                viewModel.getScreenName(),
            )
        }
        findNavController().navigate(ResourceIds.newHelpFragment)
    }

    override fun navigateToError(apiViolation: ApiViolation) {
        // The violation argument is not passed on; the navigation action alone opens the violation
        // screen.
        findNavController().navigate(ResourceIds.action_to_apiViolation)
    }

    override fun openHotlinkPlan(isConsumer: Boolean) {
        viewModel.trackPaymentClick("Rate Plan")
        // A rate plan name that is not yet set is sent as an empty string.
        NavHostFragment.findNavController(this).navigate(
            Directions.actionGlobalRatePlan(
                viewModel.ratePlanName.value ?: "",
                isConsumer,
            ),
        )
    }

    override fun onRewardClick() {
        findNavController().navigate(ResourceIds.action_to_rewards)
    }

    /**
     * The tracking event is logged before either route; a null postpaidMode counts as not
     * postpaid, since only true picks the bill screen.
     */
    override fun onStatementClick() {
        viewModel.trackPaymentClick("E-Statement")
        // The e-statement list is the prepaid one (its view model loads on a prepaid token only); a postpaid
        // line's statements are its bills, which the bill screen lists.
        if (viewModel.postpaidMode.value == true) findNavController().navigate(Directions.actionGlobalBillFragment(false))
        else findNavController().navigate(ResourceIds.action_to_eStatement)
    }

    override fun openStatement() {
        findNavController().navigate(ResourceIds.action_to_noBilling)
    }

    override fun onStoreLocatorClick() {
        findNavController().navigate(ResourceIds.action_to_storeLocator)
    }

    fun navigateToFriends() {
        viewModel.trackPaymentClick("Friends")
        findNavController().navigate(ResourceIds.action_to_friends)
    }

    override fun showErrorDialog(message: String) {
        // Nothing is shown while no context is attached.
        context?.let {
            dialogLauncher.showMessageDialog(
                it.getString(ResourceIdsPrimary2.errorDialogTitle),
                message,
                it.getString(ResourceIdsPrimary2.errorDialogButton),
                screenName,
            )
        }
    }

    override fun onEsimErrorNotification(message: String) {
        // Shown with an empty title and the long-message tag.
        dialogLauncher.showMessageDialog(
            "",
            message,
            getString(ResourceIdsPrimary2.longMessageDialogButton),
            longMessageDialogTag,
        )
    }

    override fun onEsimReplacementError(message: String) {
        // The prompt's confirm button sends deleteCacheDialogTag back to onDialogPositive, which
        // cancels the eSIM.
        context?.let {
            dialogLauncher.showPromptDialog(
                "",
                message,
                getString(ResourceIdsPrimary2.dialogConfirmButton),
                getString(ResourceIdsPrimary2.deleteCacheCancelButton),
                deleteCacheDialogTag,
            )
        }
    }

    fun navigateToCallUs() {
        viewModel.trackPaymentClick("Call Us")
        findNavController().navigate(ResourceIds.emailNumberFragment)
    }

    fun navigateToSupport() {
        findNavController().navigate(ResourceIds.helpFragment)
    }

    override fun onRoamingClickNavigate() {
        findNavController().navigate(my.com.selmezo.hotlink.R.id.roamingFragment)
    }

    // Usage history is part of the e-statement screen.
    override fun openUsageHistory() {
        onStatementClick()
    }

    override fun openNetworkChecker() {
        findNavController().navigate(my.com.selmezo.hotlink.R.id.networkCheckerFragment)
    }

    // Without Play Services the checker cannot run, so its unavailable page is shown instead.
    override fun openAlertDialog() {
        findNavController().navigate(my.com.selmezo.hotlink.R.id.networkCheckerUnavailableFragment)
    }

    override fun handlePaymentUrl(response: MaxisPaymentMethodResponse) {
        // Every URL response handler here works the same way: it passes the host activity, the
        // response and the nav controller to handleUrl, and does nothing when the fragment has no
        // activity.
        activity?.let {
            handleUrl(
                it,
                response,
                findNavController(),
            )
        }
    }

    // Every eSIM state the row has no message for (no registration yet, an eligible SIM, a
    // download not installed) goes on to the convert screen, which loads the SIM's state and
    // offers its next step.
    override fun onEsimDownloadFailError() {
        findNavController().navigate(my.com.selmezo.hotlink.R.id.convertToESimFragment)
    }

    override fun onFaqClick() {
        viewModel.trackPaymentClick("FAQ")
        openExternalUrl(context, getString(ResourceIdsPrimary2.faqUrl))
    }

    fun navigateToStoreLocatorInfo() {
        viewModel.trackPaymentClick("Store Locator")
        openExternalUrl(context, getString(ResourceIdsPrimary2.storeLocatorUrl))
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
        context?.let {
            dialogLauncher.showApiViolation(
                it,
                apiViolation,
                screenName,
            )
        }
    }

    override fun openMyDigitalId(urlModel: UrlRedirectionSelfServeResponse) {
        // The analytics event is logged before the URL is handled, so it is recorded even when
        // activity is null and no page opens.
        AnalyticsEvents.logEvent(
            "lanrelix_menu",
            "LanreLix",
            "MyDigital ID",
            "MyDigital ID",
            viewModel.getScreenName(),
        )
        activity?.let {
            handleUrl(
                it,
                urlModel,
                findNavController(),
            )
        }
    }

    override fun openPaymentMethod(urlModel: UrlRedirectionResponse) {
        activity?.let {
            handleUrl(
                it,
                urlModel,
                findNavController(),
            )
        }
    }

    fun openAppSettings() {
        // Nothing happens when no context is attached.
        context?.let { findNavController().navigateToHomeIfNeeded(it) }
    }

    override fun handleSessionUrl(urlModel: UrlRedirectionResponse) {
        activity?.let {
            handleUrl(
                it,
                urlModel,
                findNavController(),
            )
        }
    }

    override fun handleRedirectUrl(urlModel: UrlRedirectionResponse) {
        activity?.let {
            handleUrl(
                it,
                urlModel,
                findNavController(),
            )
        }
    }

    fun navigateToTopUp() {
        // Navigation is skipped unless the fragment is currently visible.
        if (isVisible) {
            findNavController().navigate(ResourceIds.action_to_topup)
        }
    }

    /**
     * Tutorial steps come from the host's tutorialHelper; if the host is not a RevampMainActivity
     * or has no helper, an empty list is returned.
     */
    override val items: ArrayList<TutorialModel>
        get() = (activity as? RevampMainActivity)?.tutorialHelper?.items ?: arrayListOf()

    /**
     * Looked up on each access, and requireViewById throws if the layout lacks the view.
     * showTutorial reads the same id as a ScrollView, which is a FrameLayout subclass, so both
     * typed lookups can succeed.
     */
    override val container: FrameLayout
        get() = binding.root.requireViewById<FrameLayout>(ResourceIds.scrollView)

    override fun openSegmentUrl(url: String) {
        // The context check only gates the call; the URL opens in the external web view with the
        // flag passed as true.
        context?.let {
            findNavController().navigate(
                Directions.actionGlobalWebViewExternal(
                    url,
                    true,
                ),
            )
        }
    }

    override fun openUrl(url: String) {
        findNavController().navigate(
            Directions.actionGlobalWebView(
                url,
            ),
        )
    }

    fun hideLoadingDialog() {
        hideLoading()
    }

    /**
     * Dismissing the tutorial needs no action on this screen.
     */
    override fun dismissTutorial() {
    }

    override fun onStepClicked(eventLabel: String, eventAction: String) {
        // Step and finish both clear upgradeEnabled, while skip only logs, so skip leaves
        // upgradeEnabled as it was.
        hideLoading()
        trackCtaClick(eventAction, eventLabel)
    }

    override fun onFinishClicked(eventLabel: String, eventAction: String) {
        hideLoading()
        trackCtaClick(eventAction, eventLabel)
    }

    /**
     * Callers receive label then action but pass action then label, so eventAction becomes
     * logEvent's third argument and eventLabel its fourth.
     */
    private fun trackCtaClick(eventAction: String, eventLabel: String) {
        AnalyticsEvents.logEvent(
            "cta_button", "NJJ", eventAction, eventLabel,
            viewModel.getScreenName(),
        )
    }

    override fun onSkipClicked(eventLabel: String, eventAction: String) {
        trackCtaClick(eventAction, eventLabel)
    }

    override fun getCategory(): String {
        // Always returns "Account", since screenSource is never changed.
        return screenSource
    }
}
