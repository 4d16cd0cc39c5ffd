/*
 * Wraps a nullable order id; as a plain class it has no value equality or copy.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
class PutPostpaidPlanResponse(
    val orderId: String?,
) : java.io.Serializable
