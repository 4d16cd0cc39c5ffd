/*
 * Hosts the upgrade plan list and acts as the navigator for its view model. On view creation it
 * registers itself and passes the selected plan id from the "id" argument. The view model then
 * calls back to open plan details, start the postpaid upgrade, return to login or close the
 * screen. On lifecycle resume, the fragment checks the "welviZoDismiss" flag left by the details
 * screen. If the flag is true, it takes the same exit as a successful login.
 */
package my.com.selmezo.maxishotlinkui.ui.welvizo.pretopre.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BlackStatusBarFragment
import app.ui.binding.FrameLayoutBinding
import app.welvizo.WelviZoHomeFragmentArgs
import app.welvizo.WelviZoHomeViewModel
import app.welvizo.HomeNavigator
import login.DisabledFlags
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.getSavedStateValue
import app.binding.adapters.setSavedStateValue

class WelviZoHomeFragment : BlackStatusBarFragment<FrameLayoutBinding, WelviZoHomeViewModel>(), HomeNavigator {

    val viewModel: WelviZoHomeViewModel by viewModel()
    val navArgs: WelviZoHomeFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.fragment_digital_plan_home

    override fun isBottomBarVisible(): Boolean = false

    /**
     * Clears the pending home state in the view model and returns true to report the back press as
     * handled.
     */
    fun handleBackPressed(): Boolean {
        viewModel.clearPendingHome()
        return true
    }

    override fun provideViewModel(): WelviZoHomeViewModel = viewModel

    override val planListPresenter: WelviZoHomeFragmentArgs
        get() = navArgs

    override fun getScreenName(): String? {
        return ""
    }

    override fun getCategory(): String? {
        return ""
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logScreenView("Upgrade Plans List")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 when the key is missing, so -1 is used only when there are no
        // arguments at all.
        val planId: Int = arguments?.getInt("id") ?: -1
        viewModel.setNavigator(this)
        viewModel.setSelectedPlanId(planId)
    }

    override fun navigateToPlanDetails(
        planItems: GetRatePlanDetails,
        ratePlanId: Int,
        currentBalance: Int,
        isInGracePeriod: Boolean,
    ) {
        // The four values travel as arguments to the plan details screen.
        findNavController().navigate(
            Directions.toUpgradeList(
                planItems, ratePlanId, currentBalance, isInGracePeriod
            )
        )
    }

    override fun onUpgradeToPostpaid() {
        // The upgrade event is logged before navigating.
        AnalyticsEvents.logUpgradeEvent("upgrade_to_postpaid", "change_plan_postpaid", "Change Plan Postpaid", "Upgrade to Postpaid")
        // The current postpaid plans value is passed as it stands, even if it has not loaded yet.
        findNavController().navigate(
            Directions.upgradeToPostpaid(
                viewModel.postpaidPlans.value
            )
        )
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    // Postpaid users and a dismissed pending upgrade both leave the plan list.
    override fun closeWelviZoHome() {
        findNavController().popBackStack()
    }

    override fun onSessionExpired() {
        navigateToLogin()
    }

    override fun onApiViolation(violation: ApiViolation) {
        showApiViolation(violation)
    }

    /**
     * Reports the fragment as active only when isReady says so.
     */
    override fun isActive(): Boolean = isReady()

    override fun onLoginSuccess() {
        // Stores a DisabledFlags under "successful_login" before popping; the dismiss path in
        // onResume(owner) also comes through here.
        setSavedStateValue("successful_login", DisabledFlags())
        findNavController().popBackStack()
    }

    /**
     * This is the LifecycleOwner callback, separate from the onResume() override above that logs
     * the screen view.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Set by the plan details screen when the whole flow should close
        (getSavedStateValue("welviZoDismiss") as Boolean?)?.let {
            if (it) onLoginSuccess()
        }
    }

    companion object
}
