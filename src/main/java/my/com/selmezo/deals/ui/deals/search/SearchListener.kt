/*
 * Opens the deal details screen for a deal tapped in the search results. It passes the deal's
 * fields and the session's subscriber data as extras, and animates the deal's image into the new
 * screen.
 */
package my.com.selmezo.deals.ui.deals.search

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import my.com.selmezo.deals.DealsSession
import my.com.selmezo.deals.ui.dealdetails.DealDetailsActivity
import my.com.selmezo.deals.ui.deals.DealClickListener

/**
 * Opens the details of a deal found by the search, the way the deals listing does.
 */
class SearchListener(private val activity: Activity) : DealClickListener {

    /**
     * The details screen reads its extras under these keys, so the key names must match what it
     * expects.
     */
    override fun onDealClick(
        dealId: Int,
        dealRedPoints: Int,
        dealFullyRedeemed: Boolean,
        dealSoldOut: Boolean,
        title: String,
        subtitle: String,
        imageUrl: String,
        transitionView: View,
        hotDealImageId: Int
    ) {
        val intent = Intent(activity, DealDetailsActivity::class.java)
        intent.putExtra("dealId", dealId)
        intent.putExtra("dealRedPoints", dealRedPoints)
        intent.putExtra("title", title)
        intent.putExtra("imageUrl", imageUrl)
        // The label is "title - subtitle", for example "Pizza - 50% off".
        intent.putExtra("dealTrackableLabel", String.format("%1\$s - %2\$s", title, subtitle))
        intent.putExtra("hotDealImageId", hotDealImageId)
        intent.putExtra("dealFullyRedeemed", dealFullyRedeemed)
        intent.putExtra("dealSoldOut", dealSoldOut)
        // msisdn and accountNo come from the session that DealsFeature.start filled in.
        intent.putExtra("msisdn", DealsSession.msisdn)
        intent.putExtra("accountNo", DealsSession.accountNo)
        // "extraImage" is the transition name of the image on the details screen.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionView, "extraImage")
        // The options bundle carries the shared-element transition of transitionView.
        activity.startActivity(intent, options.toBundle())
    }
}
