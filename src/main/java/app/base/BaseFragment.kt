/*
 * Base class for data-bound screen fragments: it inflates the subclass layout, binds the subclass
 * view model to it and returns an error view if that throws, recording success in a flag that
 * gates the later callbacks needing the binding. On each resume the view model re-checks login
 * state, and a force-update check reports back here. Mandatory and skippable update prompts go
 * through one dialog launcher, and their results are routed by tag. It also observes its own
 * lifecycle to stay registered with the host navigator only while resumed, and supplies the
 * navigation, URL and error-dialog callbacks its interfaces require.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.binding.adapters.AppLogger
import app.binding.adapters.ForceUpdateChecker
import app.binding.adapters.ForceUpdateListener
import app.binding.adapters.handleUrl
import app.dialog.DialogLauncher
import app.dialog.DialogListener
import app.resources2.ResourceIds
import app.resources.ResourceIds2
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import my.com.selmezo.maxishotlinkui.MainNavigator
import shop.QuickLinkNavigator

abstract class BaseFragment<T : ViewDataBinding, VM : BaseViewModel> : Fragment(), DefaultLifecycleObserver, AcquisitionNavigator, DialogListener, LifecycleObserver, ForceUpdateListener, QuickLinkNavigator {

    lateinit var binding: T
    val dialogHelper = DialogLauncher(this)
    val dialogLauncher get() = dialogHelper
    fun dialogLauncher() = dialogHelper

    /**
     * Set only after inflation, lifecycle owner and view model binding all succeed; it stays false
     * when the error view is returned, so onStart skips observing dialog results and onViewCreated
     * skips onViewBound.
     */
    private var bindingInflated = false

    protected abstract fun provideViewModel(): BaseViewModel
    @LayoutRes
    protected abstract fun getLayoutId(): Int
    protected abstract fun isBottomBarVisible(): Boolean

    override fun isBottomBarHidden(): Boolean = !isBottomBarVisible()

    val errorDialogTag = "dialogError"

    fun getNavigator(): BaseFragment<T, VM> {
        return this
    }

    /**
     * Checks the flag before isInitialized, so a binding that was assigned by a call that then
     * threw still reports not ready.
     */
    fun isBindingReady() = if (bindingInflated) this::binding.isInitialized else false

    open fun isTopLevelScreen(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Fragment>.onCreate(savedInstanceState)
        // Registering itself makes the observer callbacks onResume(owner) and onPause(owner) run
        // with the fragment's lifecycle.
        lifecycle.addObserver(this)
    }

    override fun onStart() {
        super<Fragment>.onStart()
        if (bindingInflated) {
            dialogHelper.observeResult()
        }
    }

    override fun onResume() {
        super<Fragment>.onResume()
        activity?.let {
            provideViewModel().checkLoggedInState(it)
            // Passes this fragment as the listener, so the check answers through showForceUpdate
            // or showSkippableForceUpdate.
            ForceUpdateChecker().checkForceUpdate(it, this, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before inflation, so the bottom bar state is applied even when the error view is
        // returned.
        setBottomBarVisible(isBottomBarVisible())
        return try {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            binding.lifecycleOwner = viewLifecycleOwner
            // binding variable for the view model
            binding.setVariable(12, provideViewModel())
            bindingInflated = true
            binding.root
        } catch (e: Exception) {
            // Any exception returns the error view with bindingInflated still false.
            inflateErrorView(e, inflater, this, container)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model starts its loads once its views are bound.
        if (bindingInflated) {
            provideViewModel().onViewBound(view)
        }
    }

    fun bindToActivity() {
        activity?.let {
            provideViewModel().onActivityResumed(it)
        }
    }

    override fun onIdle() {
    }

    /**
     * Cancelling either update prompt, mandatory or skippable, opens the install page.
     */
    override fun onDialogCancel(dialogTag: String) {
        if (dialogTag == forceUpdateTag || dialogTag == forceUpdateSkipTag) {
            activity?.let { ForceUpdateChecker().openForceUpdateInstallPage(it) }
        }
    }

    private val forceUpdateTag = "FORCE_UPDATE"
    private val forceUpdateSkipTag: String = "FORCE_UPDATE_SKIP_ALLOWED"
    override fun showForceUpdate(title: String, message: String) {
        context?.let {
            dialogHelper.showPrompt(title, message, it.getString(ResourceIds2.appUpdateSkipNower), it.getString(ResourceIds2.appUpdateNow), forceUpdateTag)
        }
    }

    override fun showSkippableForceUpdate(title: String, message: String) {
        context?.let {
            dialogHelper.showPrompt(title, message, it.getString(ResourceIds2.appUpdateSkipNow), it.getString(ResourceIds2.appUpdateNow), forceUpdateSkipTag)
        }
    }

    // The prompts' skip buttons are their negative buttons.
    override fun onDialogNegative(dialogTag: String) = onForceUpdateSkipped(dialogTag)

    /**
     * Only the mandatory prompt's tag is acted on; skipping the skippable prompt, or a negative
     * answer on any other dialog, does nothing here.
     */
    override fun onForceUpdateSkipped(dialogTag: String) {
        if (dialogTag == forceUpdateTag) {
            // The mandatory prompt cannot be skipped, so the install page opens instead.
            activity?.let { ForceUpdateChecker().openForceUpdateInstallPage(it) }
        }
    }

    open fun onNavigateToFallback() {
        findNavController().navigate(ResourceIds.fallbackDestination)
    }

    override fun openUrl(urlModel: UrlModel) {
        activity?.let { handleUrl(it, urlModel, findNavController()) }
    }

    override fun navigateToError(apiViolation: ApiViolation) {
        findNavController().navigate(ResourceIds.errorDestination)
    }
    override fun openOnboarding() {
        // The stored msisdn is cleared only while an activity is attached; navigation home still
        // runs whenever a context exists.
        activity?.let {
            provideViewModel().clearMsisdn()
        }
        context?.let { findNavController().navigateToHomeIfNeeded(it) }
    }

    /**
     * Paired with onPause(owner), so the fragment is registered with the navigator only while
     * resumed; the cast requires the host to implement MainNavigator.
     */
    override fun onResume(owner: LifecycleOwner) {
        (context as MainNavigator).registerBaseFragment(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        (context as MainNavigator).unregisterBaseFragment(this)

    }

    override fun showErrorDialog(message: String) {
        AppLogger.logMessage("HRA-9271 showError who is spawning this?")

        context?.let {
            dialogHelper.showMessageDialog(
                it.getString(ResourceIds2.appGenericErrorTitle),
                message,
                it.getString(ResourceIds2.appOkLabel),
                errorDialogTag
            )
        }
    }

    override fun showErrorWithCode(code: Int, message: String) {
        // The code is ignored; the message shows in the same generic error dialog.
        showErrorDialog(message)
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
        AppLogger.logMessage("HRA-9271 showApiViolation who is spawning this?")
        context?.let { dialogHelper.showApiViolation(it, apiViolation, errorDialogTag) }
    }

    val maintenanceDialogTag = "dialogMaintenance"

    /**
     * Only a RevampMainActivity host reacts, through setConfettiVisible; with any other host or no
     * activity this does nothing.
     */
    open fun setBottomBarVisible(visible: Boolean) {
        activity?.let {
            (it as? RevampMainActivity)?.setConfettiVisible(visible)
        }
    }
}
