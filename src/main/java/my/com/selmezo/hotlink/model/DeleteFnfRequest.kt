/*
 * Carries both billing offer ids, each nullable, plus the required msisdn.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class DeleteFnfRequest(
	val billingOfferId: String?,
	val billingOfferInstanceId: String?,
	val msisdn: FnfMsisdnKV
) : Serializable
