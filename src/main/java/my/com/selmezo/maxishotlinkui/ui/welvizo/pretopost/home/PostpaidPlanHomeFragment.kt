/*
 * Hosts the plan chooser of the postpaid upgrade and opens the plan details screen from it. The
 * view model gets this fragment as navigator and calls showRatePlan to open the details or
 * hideLoading to leave. On each resume the fragment first checks the postpaidPlanDismiss flag,
 * which the details screen sets after a successful upgrade, and closes itself when the flag is
 * true. It then logs the screen views.
 */
package my.com.selmezo.maxishotlinkui.ui.welvizo.pretopost.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.InsiderTracker
import app.base.BlackStatusBarBaseFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.getSavedStateValue
import app.postpaid.plan.PostpaidPlanHomeFragmentArgs
import app.postpaid.plan.PostpaidPlanHomeFragmentViewModel
import app.postpaid.plan.RatePlanView
import resources.R
import app.ui.binding.ContainerBinding2
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import org.koin.androidx.viewmodel.ext.android.viewModel

class PostpaidPlanHomeFragment : BlackStatusBarBaseFragment<ContainerBinding2, PostpaidPlanHomeFragmentViewModel>(), RatePlanView {

    companion object

    // Injected components
    val homeViewModel: PostpaidPlanHomeFragmentViewModel by viewModel()

    val navArgs: PostpaidPlanHomeFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.fragment_postpaid_plan_home

    override fun isBottomBarVisible(): Boolean = false

    override fun provideViewModel(): PostpaidPlanHomeFragmentViewModel = homeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here so the view model can call showRatePlan and hideLoading once the view exists.
        homeViewModel.navigator = this
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        (getSavedStateValue("postpaidPlanDismiss") as Boolean?)?.let {
            if (it) findNavController().navigateUp()
        }
        AnalyticsEvents.trackScreen("Choose Plan | Postpaid")
        // The current plan title comes from the navigation argument and is empty when the details,
        // the plan or the title is missing.
        InsiderTracker.trackEventWithParameter("postpaid_upgrade_select_view", "current_plan", navArgs.getRatePlanDetails?.ratePlan?.title ?: "")
    }

    override fun showRatePlan(planItems: GetRatePlanDetails, ratePlanId: Int, isShowCurrentPlan: Boolean) {
        // The last argument is true only when a token exists and is postpaid.
        findNavController().navigate(
            Directions.actionPrepaidPlanHomeFragmentToPostpaidPlanDetailsFragment(
                planItems,
                ratePlanId,
                isShowCurrentPlan,
                homeViewModel.token.value?.isPostpaid == true
            )
        )
    }

    override fun hideLoading() {
        // Ending the loading state here means leaving the screen.
        findNavController().navigateUp()
    }

    /**
     * The navigation arguments are handed out as the presenter that RatePlanView asks for.
     */
    override fun getPresenter(): PostpaidPlanHomeFragmentArgs = navArgs
}
