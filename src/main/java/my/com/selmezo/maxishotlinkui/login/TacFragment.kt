/*
 * Runs the OTP-entry step of login. On view creation it binds the layout to a LoginTacViewModel,
 * registers itself as the view model's TokenView navigator and starts the OTP flow with the msisdn
 * and OTP response from the navigation arguments. The view model then drives the screen back
 * through the TokenView callbacks: errors and maintenance notices become dialogs through
 * DialogLauncher, and a saved token is stored with setSavedStateValue before the fragment pops
 * itself. Two LiveData observers show and hide the host activity's loader. Dialog results arrive
 * through DialogListener once observeResult has run in onStart.
 */
package my.com.selmezo.maxishotlinkui.login

import app.dialog.DialogLauncher
import app.dialog.DialogListener
import app.resources2.R
import app.ui.binding.MessageInputBinding
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.animateProperty
import app.binding.adapters.slideInTagged
import app.binding.adapters.setSavedStateValue
import app.binding.adapters.showKeyboard
import app.binding.adapters.handleUrl
import login.LoginTacViewModel
import login.TacFragmentArgs
import login.TokenView
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.network.ApiViolation
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

class TacFragment : Fragment(), TokenView, DialogListener {
    /**
     * Exists only from onCreateView on, so onResume reads it through binding?.run and does nothing
     * if no view was inflated.
     */
    private var binding: MessageInputBinding? = null
    val navArgs by navArgs<TacFragmentArgs>()
    private val errorDialogTag = "dialogError"
    /**
     * The only tag onDialogPositive reacts to; dialogs shown with errorDialogTag or
     * maintenanceDialogTag just close.
     */
    private val errorThenFinishDialogTag = "dialogErrorThenFinish"
    private val translationStart = 100f
    private val translationEnd = 100f
    private val maintenanceDialogTag = "dialogMaintenance"

    private val dialogHelper = DialogLauncher(this)
    private val viewModel: LoginTacViewModel by viewModel()

    /**
     * Logged as the screen name for analytics when the view is created.
     */
    private val screenTitle: String
        get() = "Login | OTP Verification"

    override fun getFragment() = this

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MessageInputBinding.inflate(inflater)
        binding?.run {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@TacFragment.viewModel)
            // Registered before the flow starts, so the view model's TokenView calls land on this
            // fragment.
            this@TacFragment.viewModel.setNavigator(this@TacFragment)

            this@TacFragment.viewModel.startOtpFlow(navArgs.msisdn, navArgs.getUsersOtpResponse)

            AnalyticsEvents.logScreenView(screenTitle)

            slideInTagged(this, "anim", "translationX")

            // Start the slide-in animation of the input row shortly after creation
            Handler(Looper.getMainLooper()).postDelayed({
                // animateSlideIn checks isResumed, so if the fragment is not resumed 60 ms later
                // the animation is skipped.
                animateSlideIn(this)
            }, 60)
        }
        // Any count above 0 shows the activity loader; 0 or less does nothing, and this handler
        // never hides the loader.
        viewModel.submitting.observe(viewLifecycleOwner) { handleRetryCount(it) }
        // Only true hides the loader; false and null leave it as it is.
        viewModel.loadingVisible.observe(viewLifecycleOwner) { handleTokenFlag(it) }
        return binding?.root
    }

    private fun handleRetryCount(count: Int) {
        // The loader exists only on a RevampMainActivity host; on any other activity both handlers
        // do nothing.
        if (count > 0) {
            when (val activity = activity) {
                is RevampMainActivity -> activity.showLoginLoader()
                else -> Unit
            }
        }
    }

    private fun handleTokenFlag(flag: Boolean?) {
        if (flag == true) {
            when (val activity = activity) {
                is RevampMainActivity -> activity.hideLoader()
                else -> Unit
            }
        }
    }

    override fun hideLoading() {
        when (val activity = activity) {
            is RevampMainActivity -> {
                activity.hideLoader()
            }
            else -> Unit
        }
        // Besides hiding the loader, this leaves the screen.
        findNavController().navigateUp()
    }

    private fun animateSlideIn(binding: MessageInputBinding) {
        if (isResumed) {
            animateProperty(
                binding.inputBar, 0.75f, DynamicAnimation.TRANSLATION_X,
                translationStart, translationEnd
            )
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.run {
            // Runs on every resume, so focus and keyboard return whenever the screen comes back to
            // the foreground.
            messageInput.requestFocus()
            messageInput.showKeyboard()
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on each onStart so that dialog results reach onDialogPositive and onDialogCancel.
        dialogHelper.observeResult()
    }

    override fun showInfo(error: String) {
        context?.run {
            // Uses errorThenFinishDialogTag, so pressing OK ends the screen through
            // onDialogPositive, unlike showMessage, whose dialog just closes.
            dialogHelper.showMessageDialog(
                getString(R.string.error_message),
                error,
                getString(R.string.ok),
                errorThenFinishDialogTag,
            )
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

    override fun showApiViolation(apiViolation: ApiViolation) {
        context?.run {
            dialogHelper.showApiViolation(this, apiViolation, errorDialogTag)
        }
    }

    override fun handleApiViolation2(apiViolation: ApiViolation) {
        // Setting loadingVisible to true hides the activity loader through the observer in
        // onCreateView. The dialog appears only when the violation carries an action and the
        // fragment has a context, and the title and message come from that action.
        viewModel.loadingVisible.value = true
        apiViolation.action?.run {
            context?.run {
                dialogHelper.showMessageDialog(
                    title, message, getString(R.string.ok),
                    maintenanceDialogTag
                )
            }
        }
    }

    override fun onTokenSaved(
        microserviceToken: MicroserviceToken,
        isPostpaid: Boolean
    ) {
        // The token and the postpaid flag are stored under these keys before the back stack pops,
        // so the screen below can read them.
        setSavedStateValue("microserviceTokenNative", microserviceToken)
        setSavedStateValue("isPostpaid", isPostpaid)
        findNavController().popBackStack()
    }

    override fun isBottomBarHidden(): Boolean {
        // The bottom bar is hidden exactly while this screen is resumed.
        return isResumed
    }

    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == errorThenFinishDialogTag) {
            // Marks the flow as finished for the screen below before leaving after an error.
            setSavedStateValue("microserviceTokenFinish", true)
            findNavController().navigateUp()
        }
    }

    override fun onDialogCancel(dialogTag: String) {}

    override fun onIdle() {
    }

    override fun openOnboarding() {
    }

    override fun showErrorDialog(message: String) = showMessage(message)

    override fun showErrorWithCode(code: Int, message: String) = showMessage(message)

    override fun openUrl(urlModel: UrlModel) {
        // Does nothing once the fragment is detached from its activity.
        activity?.let { handleUrl(it, urlModel, findNavController()) }
    }

    override fun navigateToError(apiViolation: ApiViolation) = showApiViolation(apiViolation)
}
