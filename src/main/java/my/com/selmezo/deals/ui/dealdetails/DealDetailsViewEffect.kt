package my.com.selmezo.deals.ui.dealdetails

import my.com.selmezo.deals.data.model.ApiResponse
import my.com.selmezo.deals.data.model.DealTransaction

/**
 * One-off effects of the deal details view model.
 */
sealed class DealDetailsViewEffect {

    /** A deal redeemed with points was downloaded (or the service refused it). */
    data class Redeem(val result: ApiResponse<DealTransaction>) : DealDetailsViewEffect()

    /** A deal paid for was downloaded (or the service refused it). */
    data class Purchased(val result: ApiResponse<DealTransaction>) : DealDetailsViewEffect()

    /** The deal is to be paid for: the screen starts the payment flow. */
    object Buy : DealDetailsViewEffect()

    data class ShowDialog(val title: String, val message: String) : DealDetailsViewEffect()

    data class ShowMessage(val message: String) : DealDetailsViewEffect()
}
