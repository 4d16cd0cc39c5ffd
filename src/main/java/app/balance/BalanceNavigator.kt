package app.balance

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.AcquisitionNavigator

/**
 * The maintenance screen as BalanceViewModel drives it.
 */
interface BalanceNavigator : AcquisitionNavigator {
    fun getSwipeRefreshLayout(): SwipeRefreshLayout
    fun hideRefreshing()
    fun navigateToHome()
    fun onBackPressed()
}
