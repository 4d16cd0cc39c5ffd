/*
 * Base for data-bound screens: each subclass supplies a layout id, a view model and whether the
 * bottom navigation is hidden. From these, the base inflates the layout, binds the view model and
 * drives the shared dialogs. In onCreate it registers as an observer of its own lifecycle, so the
 * owner-taking callbacks report pause and resume to the hosting MainNavigator alongside the
 * ordinary Fragment callbacks. Each resume lets the view model react to the activity and runs a
 * force-update check, whose prompts come back through their dialog tags.
 */
package my.com.selmezo.maxishotlinkui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.fragment.findNavController
import app.base.AcquisitionNavigator
import app.resources.Strings
import app.resources2.ResourceIds
import app.base.BaseViewModel
import app.dialog.DialogLauncher
import app.dialog.DialogListener
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.maxishotlinkui.MainNavigator
import app.binding.adapters.AppLogger
import app.binding.adapters.ForceUpdateChecker
import app.binding.adapters.ForceUpdateListener
import app.binding.adapters.handleUrl

abstract class BaseFragment<T : ViewDataBinding, VM : BaseViewModel> : Fragment(),
    DefaultLifecycleObserver, AcquisitionNavigator, DialogListener, LifecycleObserver,
    ForceUpdateListener {

    /**
     * Created together with the fragment; results of its dialogs are observed from onStart and
     * arrive in onDialogPositive or onDialogCancel, keyed by tag.
     */
    val dialogHelper = DialogLauncher(this)

    /**
     * Tag for error and API-violation dialogs; the base onDialogPositive takes no action for it.
     */
    val errorDialogTag = "dialogError"

    /**
     * Tag for the confirm-style force-update prompt; a positive answer on it or on the skip tag
     * opens the install page.
     */
    private val forceUpdateTag = "FORCE_UPDATE"
    private val forceUpdateSkipTag = "FORCE_UPDATE_SKIP_ALLOWED"

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * Assigned in onCreateView and throws if read before then, so check isBindingInitialized
     * wherever that order is not certain.
     */
    lateinit var binding: T

    protected abstract fun obtainViewModel(): VM

    protected abstract fun isBottomNavHidden(): Boolean

    open val isSwipeRefreshEnabled: Boolean
        get() = false

    override fun getFragment(): BaseFragment<T, VM> = this

    val isBindingInitialized: Boolean
        get() = this::binding.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Fragment>.onCreate(savedInstanceState)
        // Without this registration, the owner-taking onPause and onResume below would never be
        // called.
        lifecycle.addObserver(this)
    }

    fun attachViewModel() {
        activity?.also { activity ->
            obtainViewModel().checkLoggedInState(activity)
        }
    }

    @CallSuper
    open fun setBottomNavHidden(isHidden: Boolean) {
        activity?.let {
            (it as? RevampMainActivity)?.setBottomNavHidden(isHidden)
        }
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Applied on every view creation, so returning from the back stack restores this screen's
        // bottom-bar state; only a RevampMainActivity host reacts.
        setBottomNavHidden(isBottomNavHidden())
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // obtainViewModel is called again here; BaseTabFragment forwards every call to
        // createTabViewModel.
        binding.setVariable(12, obtainViewModel())
        return binding.root
    }

    @CallSuper
    override fun onStart() {
        super<Fragment>.onStart()
        dialogHelper.observeResult()
    }

    @CallSuper
    override fun onResume() {
        super<Fragment>.onResume()
        activity?.also { activity ->
            obtainViewModel().onActivityResumed(activity)
            // Runs on each resume while attached, with this fragment passed as the listener.
            ForceUpdateChecker().checkForceUpdate(activity, this, true)
        }
    }

    override fun openUrl(urlModel: UrlModel) {
        activity?.let {
            handleUrl(it, urlModel, findNavController())
        }
    }

    @CallSuper
    override fun onDialogCancel(dialogTag: String) {
        when (dialogTag) {
            forceUpdateTag -> {}
            forceUpdateSkipTag -> {}
        }
    }

    /**
     * Both force-update variants end in onDialogPositive, which opens the install page for either
     * tag; cancelling either one does nothing in onDialogCancel.
     */
    override fun showForceUpdate(title: String, message: String) = showConfirmDialog(title, message)

    override fun showSkippableForceUpdate(title: String, message: String) = showInfoDialog(title, message)

    open fun showInfoDialog(title: String, message: String) {
        context?.let { it ->
            dialogHelper.showPrompt(
                title, message, it.getString(Strings.dialog_negative),
                it.getString(Strings.info_dialog_positive),
                forceUpdateSkipTag
            )
        }
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
        AppLogger.logMessage("HRA-9271 showApiViolation who is spawning this?")
        context?.let { it ->
            dialogHelper.showApiViolation(it, apiViolation, errorDialogTag)
        }
    }

    override fun showErrorDialog(message: String) = showError(message)

    /**
     * Shows nothing while detached, because the title and button strings need a context.
     */
    open fun showError(message: String) {
        AppLogger.logMessage("HRA-9271 showError who is spawning this?")
        context?.let { its ->
            dialogHelper.showMessageDialog(
                its.getString(Strings.error_title),
                message, its.getString(Strings.error_positive), errorDialogTag
            )
        }
    }

    open fun showConfirmDialog(title: String, message: String) {
        context?.let { it ->
            dialogHelper.showPrompt(
                title,
                message,
                it.getString(Strings.dialog_negative),
                it.getString(Strings.confirm_dialog_positive),
                forceUpdateTag
            )
        }
    }

    @CallSuper
    override fun openOnboarding() {
        // Clears the stored msisdn only while attached; navigating home then needs a context.
        activity?.let {
            obtainViewModel().clearMsisdn()
        }
        context?.let {
            findNavController().navigateToHomeIfNeeded(it)
        }
    }

    open fun navigateToHome() {
        findNavController().navigate(ResourceIds.homeDestination)
    }

    /**
     * The violation is not passed on; navigation always goes to the fixed error destination.
     */
    override fun navigateToError(apiViolation: ApiViolation) {
        findNavController().navigate(ResourceIds.errorDestination)
    }

    @CallSuper
    override fun showErrorWithCode(code: Int, message: String) {
        showError(message)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onIdle() {

    }

    /**
     * Requires the host context to implement MainNavigator: the cast throws otherwise, and also if
     * context is null.
     */
    override fun onPause(owner: LifecycleOwner) {
        (context as MainNavigator).onFragmentPaused(this)
    }

    /**
     * Uses the same cast as onPause and reports this fragment to the host as the resumed one.
     */
    override fun onResume(owner: LifecycleOwner) {
        (context as MainNavigator).onFragmentResumed(this)
    }

    override fun isBottomBarHidden() = isBottomNavHidden()

    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == forceUpdateTag || dialogTag == forceUpdateSkipTag) {
            // A new ForceUpdateChecker opens the install page; nothing happens while detached.
            activity?.also { activity -> ForceUpdateChecker().openForceUpdateInstallPage(activity) }
        }
    }

}
