/*
 * Request pairing an integer poId with a callback URL, Java-serializable.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class PostPostpaidPlanDetailsRequest(
    val poId: Int,
    val callbackUrl: String
) : Serializable
