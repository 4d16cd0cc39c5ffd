/*
 * Response model pairing lifestyle partners with subscriptions, decodable through
 * kotlinx.serialization and also Java-serializable.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * Both lists are nullable, so callers must treat null separately from empty.
 */
@Serializable
data class LifestyleSubscriptionResponse(
    val partner: List<Partner>?,
    val subscription: List<Subscription>?
) : java.io.Serializable {
    @Serializable
    data class Partner(
        val logoUrl : String?,
        val partnerCode : String?,
        val partnerName : String?
    ) : java.io.Serializable
    /**
     * Amounts, dates and status stay raw strings, so any parsing is the caller's job.
     */
    @Serializable
    data class Subscription(
        val chargeAmount: String?,
        val nextChargeDate: String?,
        val nextRenewalDate: String?,
        val offerName: String?,
        val status: String?
    ) : java.io.Serializable
}
