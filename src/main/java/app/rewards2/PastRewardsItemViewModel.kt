package app.rewards2

import android.view.View
import androidx.lifecycle.Y_2

/**
 * Backs the trailing "view all" row of the rewards list.
 */
class PastRewardsItemViewModel(
    private val rewardsRevampMyRewardsAdapter: MyRewardsAdapter
) : Y_2() {
    fun onViewAllClicked(view: View) {
        rewardsRevampMyRewardsAdapter.onPastRewardsClicked()
    }
}
