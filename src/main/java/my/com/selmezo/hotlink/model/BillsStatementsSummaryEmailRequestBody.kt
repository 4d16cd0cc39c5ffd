/*
 * Holds an account number and customer name, with optional email and postal address fields, as one
 * Serializable request value.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class BillsStatementsSummaryEmailRequestBody(
        val accountNo: String,
        val email: String?,
        val addressLine1: String?,
        val addressLine2: String?,
        val postcode: String?,
        val city: String?,
        val state: String?,
        val customerName: String
):Serializable
