package my.com.selmezo.deals.ui.deals

import android.view.View

/**
 * Told when a deal of a DealsAdapter list is clicked, with what the deal details screen needs;
 * transitionView is the deal's image, for the shared-element transition.
 */
interface DealClickListener {

    fun onDealClick(
        dealId: Int,
        dealRedPoints: Int,
        dealFullyRedeemed: Boolean,
        dealSoldOut: Boolean,
        title: String,
        subtitle: String,
        imageUrl: String,
        transitionView: View,
        hotDealImageId: Int
    )
}
