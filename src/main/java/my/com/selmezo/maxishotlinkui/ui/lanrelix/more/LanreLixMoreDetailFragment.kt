/*
 * Settings detail screen that routes taps to navigation, external pages and two confirmation
 * prompts, tracking several actions through the view model first. Logout and notification opt-out
 * each show a prompt tagged with logoutTag or preferenceTag, and the dialog callbacks pick their
 * branch by comparing that tag case-insensitively. A confirmed logout goes to the host's
 * LogoutListener, captured in onAttach; a confirmed opt-out is sent to the view model and mirrored
 * into insiderOptedIn. The view model is resolved lazily through
 * LanreLixMoreDetailViewModelFactory, and onViewCreated binds this fragment as its navigator
 * before refreshing it.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix.more

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.adapters.openExternalUrl
import analytics.TrackableScreen
import app.base.BaseViewModel
import app.base.LightStatusBarBaseFragment
import app.ui.binding.DetailBindingBase
import app.dialog.DialogListener
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.settings.MoreDetailNavigator
import app.settings.SettingsViewModel
import app.util.LogoutListener
import my.com.selmezo.hotlink.network.ApiViolation

class LanreLixMoreDetailFragment
    : LightStatusBarBaseFragment<DetailBindingBase, SettingsViewModel>(),
    MoreDetailNavigator, DialogListener, TrackableScreen {

    /** Tag for logout dialog. */
    private val logoutTag = "logout"

    /** Tag for the notification preference dialog. */
    private val preferenceTag = "preference"

    /** Listener that performs the logout. */
    private var logoutListener: LogoutListener? = null

    override fun getCategory(): String {
        return "Account"
    }

    override fun getLayoutId() = ResourceIdsPrimary.fragment_my_account_more_detail

    /**
     * Dismiss dialog.
     */
    override fun onDialogNegative(dialogTag: String) {

        // Notification dialog dismissed: restore the opted-in state.
        if (dialogTag.equals(preferenceTag, ignoreCase = true)) {
            // Turning notifications off only opened the prompt and sent nothing, so dismissing
            // puts insiderOptedIn back to true.
            viewModel.insiderOptedIn.value = true
        }
    }

    /**
     * Handles a confirmed dialog.
     */
    override fun onDialogPositive(dialogTag: String) {

        // Logging out?
        if (dialogTag.equals(logoutTag, ignoreCase = true)) {

            viewModel.trackClick("Click", "Logout")

            // Does nothing when no listener is held; onAttach sets it from the host context.
            logoutListener?.logout()

            // Turning off push notifications?
        } else if (dialogTag.equals(preferenceTag, ignoreCase = true)) {

            viewModel.trackClick("Confirm", "Turn Off Notifications")

            // The opt-out reaches the view model before insiderOptedIn is set to false.
            viewModel.onInsiderOptInChanged(false)

            viewModel.insiderOptedIn.value = false
        }
    }

    override fun onAccountClick() {
        findNavController().navigate(ResourceIds.accountAction)
    }

    override fun onApiViolation(apiViolation: ApiViolation) {

        context?.apply {
            dialogLauncher.showApiViolation(this, apiViolation, screenName)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the host context does not implement
        // LogoutListener, so this screen needs such a host.
        logoutListener = context as LogoutListener
    }

    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    override fun onLogoutClick() {

        // The logout confirmation is the positive button, which reaches onDialogPositive's logout
        // branch; cancel is the negative one.
        dialogLauncher.showPrompt(
                title = getString(ResourceIdsPrimary2.logoutTitle),
                message = getString(ResourceIdsPrimary2.logoutMessage),
                positive = getString(ResourceIdsPrimary2.logoutConfirm),
                negative = getString(android.R.string.cancel),
                dialogTag = logoutTag
        )
    }

    override fun onNotificationsToggled(enabled: Boolean) {

        // Turning on applies at once with no prompt; only turning off asks for confirmation.
        if (enabled) {
            viewModel.trackClick("Click", "Turn On Notifications")
            viewModel.onInsiderOptInChanged(true)
        } else {
            // Confirm is the positive button, which reaches onDialogPositive's preference branch
            // and turns notifications off; dismiss is the negative one.
            dialogLauncher.showPrompt(
                    title = getString(ResourceIdsPrimary2.notificationsOffTitle),
                    message = getString(ResourceIdsPrimary2.notificationsOffMessage),
                    positive = getString(ResourceIdsPrimary2.confirmLabel),
                    negative = getString(ResourceIdsPrimary2.dismissLabel),
                    dialogTag = preferenceTag
            )
        }
    }

    override fun onOpenSourceLicensesClick() {
        viewModel.trackClick("Click", "Open Source Licenses")

        findNavController().navigate(ResourceIds.licensesAction)
    }

    override fun openLanguageSettings() {
        findNavController().navigate(my.com.selmezo.hotlink.R.id.languagePickerFragment)
    }

    override fun onPrivacyPolicyClick() {

        viewModel.trackClick("Click", "Privacy Policy")

        // Passes null for both arguments when the fragment has no context.
        openExternalUrl(context, context?.getString(
                ResourceIdsPrimary2.privacyPolicyUrl
        ))
    }

    override fun onTermsClick() {

        viewModel.trackClick("Click", "Terms and Conditions")

        openExternalUrl(context, context?.getString(
                ResourceIdsPrimary2.termsUrl
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding first means the view model already holds this navigator when refresh runs.
        viewModel.bindMoreDetailNavigator(this)

        viewModel.refresh()
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun isBottomBarVisible() = false

    override fun getScreenName() = "Settings"

    companion object

    // Resolved on first access with this fragment as the ViewModelStoreOwner, so the instance
    // lives in this fragment's store; NONE means no locking, so access is expected on one thread.
    private val viewModel: SettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val party = LanreLixMoreDetailViewModelFactory(this, null,
            LanreLixMoreDetailFragmentProvider(this), null, null)
        party.invoke() as SettingsViewModel
    }
}
