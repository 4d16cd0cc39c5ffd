/*
 * Last guide step, asking for coarse location permission. Each resume makes the view model recheck
 * its status, and every value of its loggedIn LiveData slides out a differently tagged set of
 * views. The permission request goes through an activity-result launcher. A grant reaches the view
 * model's onDismissClicked, while a denial shows a prompt whose positive button opens the app's
 * settings.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.guide.last

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.base.ColoredStatusBarBaseFragment
import app.ui.binding.ButtonsBindingBase
import app.viewmodel3.HomeViewModel
import locationpermission.LocationPermissionNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.binding.adapters.openAppSettings
import app.binding.adapters.slideOutTaggedWithCallback

class RewardsEnableLocationFragment :
    ColoredStatusBarBaseFragment<ButtonsBindingBase, HomeViewModel>(), LocationPermissionNavigator {

    val viewModel: HomeViewModel by viewModel()

    /**
     * Activity-result launchers must be registered before the fragment is started, which is why
     * this is a property initializer rather than being created on demand.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.onDismissClicked()
            } else {
                showPermissionDialog()
            }
        }

    /**
     * The same tag is given to showPrompt and checked in onDialogPositive, so only this prompt's
     * positive button opens settings.
     */
    private val permissionDialogTag = "dialogLocationPermission"

    override fun isBottomBarVisible(): Boolean = false
    override fun getLayoutId(): Int = R.layout.fragment_rewards_enable_location

    override fun provideViewModel() = viewModel

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so coming back from the settings screen re-evaluates the
        // status.
        viewModel.checkLoginStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigator = this
        // The observer is bound to the view's lifecycle, so it stops with the view, and each
        // emitted value replays a slide.
        viewModel.loggedIn.observe(viewLifecycleOwner) {
            animateLocationAllowed(it)
        }
    }

    private fun animateLocationAllowed(isAllowed: Boolean) {
        // true slides the views tagged "locationAllowedAnim"; false slides those tagged "anim".
        val animationTag = if (isAllowed) "locationAllowedAnim" else "anim"
        slideOutTaggedWithCallback(
            binding, animationTag, "translationX",
            fragment = this
        )
    }

    override fun navigateToSettings() {
        // Pops back to rewards_settings_fragment; false keeps that destination itself on the
        // stack.
        findNavController().popBackStack(R.id.rewards_settings_fragment, false)
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun requestLocationPermission() {
        permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    override fun onDialogPositive(dialogTag: String) {
        // Any other dialog tag is ignored, and nothing opens if the fragment has no context.
        if (dialogTag == permissionDialogTag) context?.openAppSettings()
    }

    private fun showPermissionDialog() {
        context
        dialogLauncher.showPrompt(
            title = getString(R.string.error_location_permission_title),
            message = getString(R.string.error_location_permission),
            positive = getString(R.string.cta_go_to_settings),
            negative = getString(R.string.btn_cancel), dialogTag = permissionDialogTag
        )
    }
}
