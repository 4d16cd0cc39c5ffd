/*
 * Carries a 5G-enabled flag and an integer amount, Java-serializable.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class FiveGFulfillmentResponse(
    val is5gEnabled: Boolean,
    val amount : Int
) : Serializable
