/*
 * Runs a login screen whose web view loads a URL supplied by LoginViewModel and whose web view
 * client reports page events back to that view model. The fragment registers itself as the view
 * model's LoginView and force-update navigator, so the view model drives it through callbacks that
 * show dialogs, navigate, or pop the back stack. onCreateView restores the view model's
 * currentState from the saved bundle. onResume passes results that other destinations left in
 * saved state to the view model before calling resumeFlow. Dialog buttons come back by tag through
 * onDialogPositive and onDialogNegative, so each tag given to DialogLauncher must match the tags
 * compared there.
 */
package my.com.selmezo.maxishotlinkui.login

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.navigation.fragment.findNavController
import app.base.inflateErrorView
import app.base.StatusBarFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ForceUpdateListener
import app.binding.adapters.SessionTracker
import app.binding.adapters.StatusBarHelper
import app.binding.adapters.animateProperty
import app.binding.adapters.fadeIn
import app.binding.adapters.getSavedStateValue
import app.binding.adapters.handleUrl
import app.binding.adapters.hideKeyboard
import app.binding.adapters.setSavedStateValue
import app.binding.adapters.showKeyboard
import app.dialog.DialogLauncher
import app.dialog.DialogListener
import app.preferences.PreferenceStore
import app.resources2.ColorRes
import app.resources2.ResourceIdsPrimary2
import app.resources2.TransitionResources
import app.ui.binding.FormWebBinding
import login.FlagHolder
import login.LoginView
import login.LoginViewModel
import login.LoginWebViewClient
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.GetUsersOtpResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel

class MicroserviceTokenFragment :
    StatusBarFragment(),
    LoginView,
    DialogListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    ForceUpdateListener {

    /**
     * Assigned only in onCreateView, so calling showMessage before a successful inflate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
    /**
     * Becomes true only after an inflate succeeds and is never reset, so the entry animations run
     * only for this instance's first view. The resume, save and preference work stays off until
     * then.
     */
    private var viewInitialized = false
    /**
     * Stays null if inflation fails, which is why the keyboard code reaches it through a null
     * check.
     */
    private var binding: FormWebBinding? = null
    /**
     * Bundle key under which onSaveInstanceState stores viewModel.currentState and onCreateView
     * reads it back.
     */
    private val loggingInStateKey = "loggingInState"
    /**
     * Start and end TRANSLATION_Y values for the footer row's entry animation in
     * setupTransitionViews.
     */
    private val animateFromY = 700f
    private val animateToY = 200f
    /**
     * Dialog results reach this fragment through the DialogListener callbacks, and result
     * observation starts in onStart.
     */
    private val dialogHelper = DialogLauncher(this)

    private val viewModel: LoginViewModel by viewModel()
    /**
     * Tags that decide what a dialog button does in onDialogPositive and onDialogNegative;
     * maintenanceDialogTag has no branch there, so its buttons trigger nothing here.
     */
    private val errorDialogTag = "dialogError"
    private val forceUpdateDialogTag = "FORCE_UPDATE"
    private val forceUpdateSkipDialogTag = "FORCE_UPDATE_SKIP_ALLOWED"
    private val maintenanceDialogTag = "dialogMaintenance"

    private fun getAnalyticsScreenName() = "Login | Mobile Number"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If anything in the setup throws, inflateErrorView supplies the view instead, and
        // viewInitialized stays false.
        return try {
            val dataBinding = FormWebBinding.inflate(inflater)
            binding = dataBinding
            dataBinding.lifecycleOwner = viewLifecycleOwner
            dataBinding.setViewModel(viewModel)
            webView = dataBinding.mWebView

            AnalyticsEvents.logScreenView(getAnalyticsScreenName())
            // The fragment must be the navigator before any view model callback fires, or those
            // callbacks would miss this screen.
            viewModel.setNavigator(this)
            viewModel.forceUpdateNavigator = this

            // Restores only when a saved bundle exists; Bundle.getInt returns 0 if the key is
            // missing.
            savedInstanceState?.let {
                viewModel.currentState = it.getInt(loggingInStateKey)
            }

            if (!viewInitialized) {
                setupTransitionViews(dataBinding)
            }
            viewInitialized = true

            sharedElementEnterTransition = TransitionInflater.from(context)
                .inflateTransition(TransitionResources.enterTransition)

            dataBinding.root
        } catch (e: Exception) {
            inflateErrorView(e, inflater, this, container)
        }
    }

    private fun setupTransitionViews(binding: FormWebBinding) {
        fadeIn(binding.mCloseButton)
        animateProperty(
            binding.mFooterRow,
            0.2f,
            DynamicAnimation.TRANSLATION_Y,
            animateFromY,
            animateToY
        )
    }

    override fun onResume() {
        super.onResume()
        // Values are read with as? casts, so a missing or wrong-typed entry is skipped silently. A
        // token is handled only when an isPostpaid Boolean is also present.
        if (viewInitialized) {
            (getSavedStateValue("microserviceTokenNative") as? MicroserviceToken)?.let { token ->
                (getSavedStateValue("isPostpaid") as? Boolean)?.let { isPostpaid ->
                    viewModel.handleLoginResponse(token, isPostpaid)
                }
            }

            (getSavedStateValue("microserviceTokenFinish") as? Boolean)?.let { shouldClose ->
                if (shouldClose) {
                    // A true finish flag left by another destination closes this screen.
                    findNavController().popBackStack()
                }
            }

            // Runs after any saved results have been handed to the view model, so the flow resumes
            // with them applied.
            viewModel.resumeFlow()

            binding?.let { currentBinding ->
                currentBinding.mInputField.requestFocus()
                // Shows the keyboard 60 ms after focusing the field; focusMobileNumberField checks
                // isResumed again, so no keyboard opens if the screen has been left in the
                // meantime.
                Handler(Looper.getMainLooper()).postDelayed(
                    { focusMobileNumberField(this, currentBinding) },
                    60
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Skipped when no view was ever inflated, so the bundle then carries no state and the
        // restore step does nothing.
        if (viewInitialized) {
            outState.putInt(loggingInStateKey, viewModel.currentState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onSharedPreferenceChanged(sp: SharedPreferences?, key: String?) {
        // Only the "forceUpdate" key matters; changes to other keys are ignored.
        if (viewInitialized && key == "forceUpdate") {
            viewModel.checkForceUpdate()
        }
    }

    override fun onStart() {
        super.onStart()
        dialogHelper.observeResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // A missing LoginType preference defaults to "NATIVE", so it counts as native login.
            // Native login gets colorPrimary; any other value gets white, with true as the last
            // StatusBarHelper argument.
            val isNativeLogin = PreferenceStore.getString(
                it,
                "LoginType",
                "NATIVE"
            ) == "NATIVE"

            val statusBarColor = if (isNativeLogin) {
                ColorRes.colorPrimary
            } else {
                android.R.color.white
            }

            activity?.let { activity ->
                activity.window?.let { window ->
                    StatusBarHelper().setStatusBarColor(
                        activity,
                        statusBarColor,
                        window,
                        isNativeLogin.not()
                    )
                }
            }
            // Puts the cached MSISDN, or an empty string if none is stored, into the view model's
            // tacText.
            viewModel.tacText.value =
                PreferenceStore.getString(it, "cachedMsisdn", "")
        }
    }

    private fun focusMobileNumberField(fragment: MicroserviceTokenFragment, binding: FormWebBinding) {
        if (fragment.isResumed) {
            binding.mInputField.showKeyboard()
        }
    }

    /**
     * Enables JavaScript and image loading, and the LoginWebViewClient holds the view model so
     * page events feed back into it. The request is marked pending before loadUrl, so the pending
     * state is already set when client callbacks arrive.
     */
    override fun showMessage(url: String) {
        webView.apply {
            settings.javaScriptEnabled = true
            settings.loadsImagesAutomatically = true
            webViewClient = LoginWebViewClient(viewModel)
        }
        viewModel.setRequestPending()
        webView.loadUrl(url)
    }

    private fun logGoBackEvent(label: String) {
        AnalyticsEvents.logParamsEvent(
            "go_to_prev_page",
            "Login",
            "Go To Previous Page",
            label,
            emptyList()
        )
    }

    private fun popBackIfResumed(fragment: MicroserviceTokenFragment) {
        if (fragment.isResumed) {
            fragment.findNavController().popBackStack()
        }
    }

    /**
     * Logs a go-back event, clears the logging-in flag, hides the keyboard, then pops the screen
     * 60 ms later, only if it is still resumed.
     */
    override fun showLoading() {
        logGoBackEvent("Login - Home")
        SessionTracker().clearLoggingIn()
        binding?.let { binding ->
            binding.mInputField.hideKeyboard()
        }
        // Give the keyboard time to close before leaving the screen
        Handler(Looper.getMainLooper()).postDelayed(
            { popBackIfResumed(this) },
            60
        )
    }

    override fun onOtpSent(
        msisdn: String,
        getUsersOtpResponse: GetUsersOtpResponse
    ) {
        // Opens the OTP screen with the number and the OTP response as arguments.
        val action = Directions.actionToOtp(msisdn, getUsersOtpResponse)
        findNavController().navigate(action)
    }

    /**
     * Uses errorDialogTag, so pressing the positive button pops this screen.
     */
    override fun showErrorDialog(message: String) {
        context?.let { context ->
            dialogHelper.showMessageDialog(
                context.getString(ResourceIdsPrimary2.errorDialogTitle),
                message,
                context.getString(ResourceIdsPrimary2.errorDialogButton),
                errorDialogTag
            )
        }
    }

    /**
     * Shares errorDialogTag with showErrorDialog, so its OK button also pops this screen; the
     * title is left empty.
     */
    override fun showError(error: String) {
        context?.let { context ->
            dialogHelper.showMessageDialog(
                "",
                error,
                context.getString(android.R.string.ok),
                errorDialogTag
            )
        }
    }

    /**
     * The positive button finishes the host activity, and the secondary button starts login.
     */
    override fun showForceUpdate(title: String, message: String) {
        context?.let { context ->
            dialogHelper.showPrompt(
                title,
                message,
                context.getString(ResourceIdsPrimary2.forceUpdateButton),
                context.getString(ResourceIdsPrimary2.updateSecondaryButton),
                forceUpdateDialogTag
            )
        }
    }

    /**
     * Both buttons lead to startLogin: the positive button through onDialogPositive and the
     * secondary one through onDialogNegative.
     */
    override fun showSkippableForceUpdate(title: String, message: String) {
        context?.let { context ->
            dialogHelper.showPrompt(
                title,
                message,
                context.getString(ResourceIdsPrimary2.skippableUpdateButton),
                context.getString(ResourceIdsPrimary2.updateSecondaryButton),
                forceUpdateSkipDialogTag
            )
        }
    }

    override fun onDialogCancel(dialogTag: String) = Unit

    override fun onDialogNegative(dialogTag: String) {
        if (dialogTag == forceUpdateDialogTag || dialogTag == forceUpdateSkipDialogTag) {
            // Login starts only while the fragment is attached to an activity.
            activity?.let { viewModel.startLogin() }
        }
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
        context?.let { dialogHelper.showApiViolation(it, apiViolation, errorDialogTag) }
    }

    /**
     * Shows nothing when the violation has no action, and it uses maintenanceDialogTag, so its
     * button has no follow-up here.
     */
    override fun handleApiViolation2(apiViolation: ApiViolation) {
        apiViolation.action?.let { action ->
            context?.let { context ->
                dialogHelper.showMessageDialog(
                    action.title,
                    action.message,
                    context.getString(ResourceIdsPrimary2.dialogConfirmButton),
                    maintenanceDialogTag
                )
            }
        }
    }

    override fun onTokenReceived(microserviceToken: MicroserviceToken) {
        AnalyticsEvents.logLogin(microserviceToken)
    }

    /**
     * Stores the flag in navigation saved state for the destination that reads "successful_login",
     * then leaves this screen.
     */
    override fun setButtonEnabled(enable: Boolean) {
        setSavedStateValue("successful_login", FlagHolder(enable))
        findNavController().popBackStack()
    }

    /**
     * Example: a press on the forceUpdateDialogTag dialog finishes the activity, and a press on an
     * error dialog pops back. Tags matching none of these branches do nothing.
     */
    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == forceUpdateDialogTag) {
            activity?.let { hostActivity -> hostActivity.finish() }
        } else if (dialogTag == errorDialogTag) {
            findNavController().popBackStack()
        } else if (dialogTag == forceUpdateSkipDialogTag) {
            viewModel.startLogin()
        }
    }

    /**
     * Reports true only while the fragment is resumed.
     */
    override fun isBottomBarHidden(): Boolean = isResumed

    override fun showErrorWithCode(code: Int, message: String) = showErrorDialog(message)

    /**
     * Does nothing when the fragment is detached from an activity.
     */
    override fun openUrl(urlModel: UrlModel) {
        activity?.let { handleUrl(it, urlModel, findNavController()) }
    }

    override fun navigateToError(apiViolation: ApiViolation) = showApiViolation(apiViolation)

    /**
     * Does nothing when there is no context.
     */
    override fun openOnboarding() {
        context?.let { findNavController().navigateToHomeIfNeeded(it) }
    }

    override fun onIdle() = Unit

    override fun getFragment(): MicroserviceTokenFragment = this
}
