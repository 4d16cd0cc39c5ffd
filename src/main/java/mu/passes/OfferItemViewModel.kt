/*
 * Turns one pass offer into the values its row binds to, fixed when the view model is built.
 * Missing texts become empty, and the count and badge follow from the offer's counter and
 * last-purchase type. A tap sends one analytics event and then hands the offer to the navigator
 * under the same screen name.
 */
package mu.passes

import analytics.AnalyticsTracker
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.page.MuPassesNavigator
import my.com.selmezo.hotlink.model.SegmentOfOne

/**
 * One Hotlink Mu pass offer row: its label, icon, title, subtitle and the count left, with a badge
 * for the pass bought last. A tap logs the click and opens the offer.
 */
class OfferItemViewModel(
    private val offer: SegmentOfOne.Offer,
    private val navigator: MuPassesNavigator,
    private val analyticsManager: AnalyticsTracker
) : ViewModel() {

    private val title = MutableLiveData(offer.deals.orEmpty())
    private val imageUrl = MutableLiveData(offer.offerIconImageUrl.orEmpty())
    private val titleText = MutableLiveData<Spannable>(SpannableString(offer.offerTitle))
    private val subtitleText = MutableLiveData<Spannable>(SpannableString(offer.offerSubtitle))
    /**
     * A counter of 3 shows "3"; 0 or below shows nothing.
     */
    private val countText = MutableLiveData(if (offer.counter > 0) offer.counter.toString() else "")
    /**
     * Null and empty types both hide the badge.
     */
    private val badgeVisible = MutableLiveData(!offer.typeLastPurchase.isNullOrEmpty())

    fun getTitle(): MutableLiveData<String> = title

    fun getImageUrl(): MutableLiveData<String> = imageUrl

    fun getTitleText(): MutableLiveData<Spannable> = titleText

    fun getSubtitleText(): MutableLiveData<Spannable> = subtitleText

    fun getCountText(): MutableLiveData<String> = countText

    fun getBadgeVisible(): MutableLiveData<Boolean> = badgeVisible

    fun onItemClick(view: View) {
        // A missing amount is logged as "0"; the event goes out before navigation starts.
        analyticsManager.trackEventWithCategory(
            SCREEN, "Internet", offer.offerGaTitle, SCREEN, (offer.amount ?: 0).toString(), "Passes Click"
        )
        navigator.onOfferSelected(SCREEN, offer)
    }

    private companion object {
        const val SCREEN = "Internet - HotlinkMu"
    }
}
