/*
 * Carries payment request values; every field has a default, so callers name just what they set,
 * and only email may be null.
 */
package my.com.selmezo.hotlink.model

data class PaymentAmountData(
        val email: String? = "",
        val amount: Int = 0,
        val ipAddress: String = "",
        val fulfillmentType: String = "",
        val returnType: String = "",
        val returnUrl: String = "",
        val paymentMethod: String = "",
        val paymentMethodDetails: String = "",
        val paymentToken: String = "")
