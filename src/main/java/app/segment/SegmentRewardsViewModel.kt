/*
 * Backs the segment rewards screen: updateSegment publishes the given segment and a message
 * resource picked from the cached segment for the current number, not from the one passed in, and
 * the Okay click delegates to navigator.
 */
package app.segment

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources2.AppDrawables
import my.com.selmezo.hotlink.model.CreditBalance

class SegmentRewardsViewModel(private val context: Application) : ViewModel() {
    val messageLiveData = MutableLiveData<Int>()
    val segmentLiveData = MutableLiveData<CreditBalance.Segment>()
    private val isYouthSegment: Boolean = isYouthSegment(context)

    fun updateSegment(segment: CreditBalance.Segment) {
        segmentLiveData.value = segment
        messageLiveData.value = if (isYouthSegment(context)) AppDrawables.segmentYouthMessage else AppDrawables.segmentDefaultMessage
    }

    /**
     * Must be assigned before onOkayClick runs, or the lateinit access throws.
     */
    lateinit var navigator: RewardsNavigator

    fun onOkayClick(view: View) {
        navigator.navigateBack()
    }
}
