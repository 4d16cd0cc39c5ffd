/*
 * Wraps a single success flag in a serializable direct debit deletion result.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class DirectDebitDeleteResponse(

    val success: Boolean

): Serializable
