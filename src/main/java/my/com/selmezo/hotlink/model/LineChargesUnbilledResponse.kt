/*
 * Holds unbilled charges: a nullable total as text and a nullable list giving each msisdn its
 * unbilled amount.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class LineChargesUnbilledResponse(
    val msisdnDetails: List<BillingDetail>?,
    val totalUnbilledAmount: String?
) : Serializable {
    data class BillingDetail(
        val unbilledamount: String?,
        val msisdn: String?
    ) : Serializable
}
