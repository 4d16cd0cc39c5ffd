/*
 * Wraps a nullable list of bill payments, each with nullable amount, date, source and method
 * fields stored as strings.
 */
package my.com.selmezo.hotlink.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The JSON key "paymentlist" maps to paymentList.
 */
data class BillsPaymentsResponse(@Json(name = "paymentlist") val paymentList: List<PaymentList>?) : Serializable {
    data class PaymentList(
        val paymentamount: String?,
        val paymentdate: String?,
        val paymentSource: String?,
        val paymentMethodDesc: String?
    ) : Serializable
}
