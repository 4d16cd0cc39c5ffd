/*
 * Forwards the past-rewards row's view-all tap to the adapter, which opens past rewards through
 * its navigator.
 */
package app.rewards2

import android.view.View
import androidx.lifecycle.ViewModel

class PastRewardsItemViewModel(
    private val rewardsRevampMyRewardsAdapter: MyRewardsAdapter
) : ViewModel() {
    fun onViewAllClicked(view: View) {
        rewardsRevampMyRewardsAdapter.onPastRewardsClicked()
    }
}
