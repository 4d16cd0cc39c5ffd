/*
 * Shows a maintenance screen with pull-to-refresh, backed by a BalanceViewModel that reports back
 * through BalanceNavigator. Back press marks view models invalid and then pops the screen, and
 * navigateToHome pops back to the account home screen.
 */
package my.com.selmezo.maxishotlinkui.ui.maintenance

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.balance.BalanceNavigator
import app.balance.BalanceViewModel
import app.base.ColoredStatusBarBaseFragment
import app.binding.adapters.SessionTracker
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.ui.binding.RefreshLayoutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaintenanceFragment :
    ColoredStatusBarBaseFragment<RefreshLayoutBinding, BalanceViewModel>(),
    BalanceNavigator {

    private val viewModel: BalanceViewModel by viewModel()

    override fun provideViewModel(): BalanceViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The navigator is set once the view exists and before the base class starts the view
        // model's loads, so view model callbacks such as hideRefreshing can reach the binding.
        viewModel.navigator = this
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.fragment_maintenance
    }

    protected override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // The invalidation is skipped when no context is attached, but the pop still happens.
        context?.let { SessionTracker().markViewModelsInvalid(it) }
        findNavController().popBackStack()
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.refreshLayout
    }

    override fun navigateToHome() {
        // Passing false for inclusive keeps lanreLixFragment on the stack, so it becomes the
        // screen shown.
        findNavController().popBackStack(ResourceIds.lanreLixFragment, false)
    }

    override fun hideRefreshing() {
        getSwipeRefreshLayout().isRefreshing = false
    }

    /**
     * Neither dialog callback does anything on this screen.
     */
    override fun onDialogNegative(dialogTag: String) {
    }

    override fun onDialogPositive(dialogTag: String) {
    }

}
