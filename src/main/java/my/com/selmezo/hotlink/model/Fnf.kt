/*
 * Holds a billing offer's identifiers, update fee, slot and update limits, and its MSISDN list.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * Numeric fields are mutable and default to 0; msisdns defaults to null.
 */
data class Fnf(
    val billingOfferId: String?,
    val billingOfferInstanceId: String?,
    val billingOfferName: String?,
    val updateFeeCurrency: String?,
    var updateFeeAmount: Int = 0,
    var defaultSlotCount: Int = 0,
    var allowedNumberOfUpdate: Int = 0,
    var listUpdateCounter: Int = 0,
    var msisdns: List<FnfMsisdnKV>? = null
) : Serializable
