/*
 * Carries the single transaction id returned for a prepaid data order.
 */
package my.com.selmezo.hotlink.model

data class PrepaidOrderDataResponse(
    val orderDataTransactionId: String
)
