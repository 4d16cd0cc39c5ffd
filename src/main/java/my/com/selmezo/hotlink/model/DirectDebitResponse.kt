/*
 * Reports whether direct debit is enabled along with billing and card details; every field except
 * isEnabled may be null.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class DirectDebitResponse(

    val isEnabled: Boolean,

    val nextBillGenerationDate: Long?,

    val paymentMethod: String?,

    val lastDigits: String?,

    val paymentOwnerName: String?,

    val paymentMethodType: String?,

    val cardExpiryDate: String?

): Serializable
