/*
 * Hosts the upgrade plan list screen, whose view model drives navigation through the HomeNavigator
 * callbacks implemented here. On view creation the fragment registers itself as navigator and
 * passes the "id" argument as the selected plan. The view model then calls back to open plan
 * details, the postpaid upgrade, login or a pop. On each resume the fragment checks the
 * "welviZoDismiss" flag that the details screen's dismissWithResult stores on this back stack
 * entry, and a true flag ends the flow through onLoginSuccess.
 */
package my.com.selmezo.maxishotlinkui.ui.welvizo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.ui.binding.FrameLayoutBinding
import app.welvizo.HomeNavigator
import app.welvizo.WelviZoHomeFragmentArgs
import login.DisabledFlags
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.getSavedStateValue
import app.binding.adapters.setSavedStateValue
import app.welvizo.WelviZoHomeViewModel

class WelviZoHomeFragment : BaseFragment<FrameLayoutBinding, WelviZoHomeViewModel>(),
    HomeNavigator {

    val viewModel: WelviZoHomeViewModel by viewModel()
    val navArgs: WelviZoHomeFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.fragment_digital_plan_home

    override fun isBottomBarVisible(): Boolean = true

    override fun provideViewModel(): WelviZoHomeViewModel {
        return viewModel
    }

    override val planListPresenter: WelviZoHomeFragmentArgs
        get() = navArgs

    /**
     * Clears the view model's pending home state, then returns true in every case.
     */
    fun handleBackPress(): Boolean {
        viewModel.clearPendingHome()
        return true
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logScreenView("Upgrade Plans List")
    }

    /**
     * The "welviZoDismiss" flag set by the details screen's navigateBack is treated as a
     * finished purchase flow. This forwards a login result and leaves this screen.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // check for result coming from Plan-Purchase Flow
        val isLoginSuccess =
            getSavedStateValue("welviZoDismiss") == true
        // Comparing with true lets a missing or null saved value count as no result.
        if (isLoginSuccess) {
            onLoginSuccess()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A null arguments bundle gives -1, while a bundle without "id" gives 0, the default of
        // Bundle.getInt.
        val boId: Int =
            arguments?.getInt("id") ?: -1

        viewModel.setNavigator(this)
        viewModel.setSelectedPlanId(boId)

    }

    override fun navigateToPlanDetails(
        planItems: GetRatePlanDetails,
        boId: Int,
        currentBalance: Int,
        inGracePeriod: Boolean
    ) {
        findNavController().navigate(
            Directions.toUpgradeList(
                planItems,
                boId,
                currentBalance,
                inGracePeriod
            )
        )
    }

    override fun onLoginSuccess() {
        // The result is stored before popping, so this screen is left only after the
        // "successful_login" value is written.
        setSavedStateValue("successful_login", DisabledFlags())
        findNavController().popBackStack()
    }

    override fun onUpgradeToPostpaid() {
        // Passes the postpaid plans value as it is at the moment of the call, which may still be
        // null.
        findNavController().navigate(Directions.upgradeToPostpaid(viewModel.postpaidPlans.value))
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

    override fun isActive(): Boolean = isReady()

    companion object
}
