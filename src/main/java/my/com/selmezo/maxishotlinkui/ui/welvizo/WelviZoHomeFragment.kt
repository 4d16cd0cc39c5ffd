package my.com.selmezo.maxishotlinkui.ui.welvizo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import databinding.DigitalPlanHomeBinding
import welvizo.WelviZoHomeView
import event.LoginSuccessEvent
import my.com.selmezo.hotlink.WelviZoDirections
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import analytics.AnalyticsTracker
import util.getNavigationResult
import util.setNavigationResult
import viewmodel.DigitalPlanHomeViewModel

class WelviZoHomeFragment : BaseFragment<DigitalPlanHomeBinding, DigitalPlanHomeViewModel>(),
    WelviZoHomeView {

    val viewModel: DigitalPlanHomeViewModel by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_digital_plan_home

    override val toolbarTitle: String
        get() = ""

    override val subtitle: String
        get() = ""

    override val isBottomNavHidden: Boolean
        get() = false

    override fun createViewModel(): DigitalPlanHomeViewModel {
        return viewModel
    }

    /**
     * Returning true consumes the back press. The view model decides what happens next.
     */
    override fun handleBackPress(): Boolean {
        viewModel.onBackClicked()
        return true
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("Upgrade Plans List")
    }

    /**
     * The "welviZoDismiss" flag set by the details screen's navigateBack is treated as a
     * finished purchase flow. This forwards a login result and leaves this screen.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // check for result coming from Plan-Purchase Flow
        val isLoginSuccess =
            getNavigationResult<Boolean>("welviZoDismiss") == true
        if (isLoginSuccess) {
            onLoginSuccess()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "id" argument becomes -1, and so does a missing bundle. getInt itself returns
        // 0 when only the key is absent.
        val boId: Int =
            arguments?.getInt("id") ?: -1

        viewModel.setNavigator(this)
        viewModel.loadPlans(boId)

    }

    override fun navigateToPlanDetails(
        planItems: GetRatePlanDetails,
        boId: Int,
        currentBalance: Int,
        inGracePeriod: Boolean
    ) {
        findNavController().navigate(
            WelviZoDirections.actionToPlanDetails(
                planItems,
                boId,
                currentBalance,
                inGracePeriod
            )
        )
    }

    /**
     * The result is stored for the previous destination before popping, so that destination can
     * observe it once it resumes.
     */
    override fun onLoginSuccess() {
        setNavigationResult("successful_login", LoginSuccessEvent())
        findNavController().popBackStack()
    }

    companion object
}
