package my.com.selmezo.hotlink.model

import B7.e_2
import java.io.Serializable

/**
 * The e_2 annotation maps JSON key "billingdetail" onto billingDetail; the list itself may be
 * null.
 */
data class PostpaidBillsDetails(

    @e_2(name = "billingdetail")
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
