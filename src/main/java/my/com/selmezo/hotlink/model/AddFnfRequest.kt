/*
 * Carries the billing offer ids, either of which may be null, and the msisdn to add.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class AddFnfRequest(
    val billingOfferId: String?,
    val billingOfferInstanceId: String?,
    val msisdn: FnfMsisdnKV
) : Serializable
