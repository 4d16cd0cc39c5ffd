/*
 * Holds a deal transaction's id and integer status, compared by value.
 */
package my.com.selmezo.hotlink.model

data class DealTransactionResponse(
        val transactionid: String,
        val status: Int
)
