package my.com.selmezo.hotlink.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The Json annotation maps JSON key "billingdetail" onto billingDetail; the list itself may be
 * null.
 */
data class PostpaidBillsDetails(

    @Json(name = "billingdetail")
    val billingDetail: List<BillingDetail>?,

    ): Serializable {

    /**
     * Every field is nullable, so absent JSON values decode as null; amounts and dates stay
     * strings.
     */
    data class BillingDetail(
        val accountNo: String?,
        val billAdjustmentsAmount: String?,
        val billDueDateText: String?,
        val billCycle: String?,
        val billAmountDue: String?,
        val currentBillDate: String?,
        val billPreviousAmount: String?,
        val billAmountType: Int?,
        val billCreditLimit: String?
    ): Serializable
}
