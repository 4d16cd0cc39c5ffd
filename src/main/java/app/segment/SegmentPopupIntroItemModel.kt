/*
 * Exposes one popup item to a list row, along with an icon chosen from its media code.
 */
package app.segment

import androidx.lifecycle.ViewModel
import app.resources2.AppDrawables
import my.com.selmezo.hotlink.model.CreditBalance

class SegmentPopupIntroItemModel(private val popupItem: CreditBalance.Segment.Item) : ViewModel() {

    /**
     * Resolved once at construction; any media value outside the four listed codes gives a null
     * icon.
     */
    private val mediaIcon = when (popupItem.media) {
        "hyc_01" -> AppDrawables.hyc01Icon
        "hyc_02" -> AppDrawables.hyc02Icon
        "hyc_03" -> AppDrawables.hyc03Icon
        "hyc_04" -> AppDrawables.hyc04Icon
        else -> null
    }

    fun getPopupItem() = popupItem
    fun getMediaIcon() = mediaIcon
}
