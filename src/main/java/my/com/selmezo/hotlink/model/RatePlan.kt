/*
 * Rate plan record that supports two separate serialization routes.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class RatePlan(
    val ratePlanId: Int,
    val pidNo: Int,
    val message: String,
    val amount: Int,
    val title: String,
    val shortDescription: String,
    val description: String,
    val confirmationDescription: String,
    val imageUrl: String
) : java.io.Serializable
