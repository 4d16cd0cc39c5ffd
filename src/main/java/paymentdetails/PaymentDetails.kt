package paymentdetails

import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.TopUpEligibleMethod

/**
 * One payment-method card of the top-up screen: the method code sent with the payment, the
 * label shown and tracked, the remote icon (null for a local one), and the segment offers'
 * eligible methods of this type (empty when no offer applies to it).
 */
data class PaymentDetails(
    val method: String,
    val label: String,
    val iconUrl: String?,
    val eligibleMethods: List<TopUpEligibleMethod> = emptyList(),
    val offer: SegmentOfOne.TopUpOffer? = null
) {
    val hasOffer: Boolean get() = eligibleMethods.isNotEmpty()
}
