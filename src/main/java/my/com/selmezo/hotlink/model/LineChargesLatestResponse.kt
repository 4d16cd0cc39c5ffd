/*
 * Holds the latest billed line charges: one nullable billing detail with account, due-date texts,
 * amount due and a per-line charges list.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class LineChargesLatestResponse(
    val billingdetail: BillingDetail?
): Serializable {
    data class BillingDetail(
        val chargesdetails: List<ChargesDetail>?,
        val accountNo: String?,
        val billPaymentDueDateText: String?,
        val billDueDateText: String?,
        val billAmountDue: Double?,
        val billOverdueCharge: String?,
        val billAmountType: Int?,
    ): Serializable {
        /**
         * Each charge entry ties a msisdn and simnumber to a total amount kept as text.
         */
        data class ChargesDetail(
            val totalamount: String?,
            val simnumber: String?,
            val msisdn: String?
        ): Serializable
    }
}
