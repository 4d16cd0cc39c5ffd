/*
 * Carries prepaid and postpaid flags with a dayOfWeek string, serialized by kotlinx serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class SundaySpecialDealsConfettiResponse(
    val prepaid: Boolean,
    val postpaid: Boolean,
    val dayOfWeek: String,
) : java.io.Serializable
