/*
 * Wraps one transaction id; being a var, it stays reassignable after construction.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class PostpaidOrderDataResponse(
    var orderDataTransactionId: String
): Serializable
