/*
 * Maps a category's Malay and English labels, order, code and optional plan-type flags for both
 * kotlinx and Java serialization.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable
import kotlinx.serialization.SerialName

/**
 * JSON keys "0" and "1" fill malay and english. A missing planType decodes as null.
 */
@kotlinx.serialization.Serializable
data class CategoryOrder(
    @SerialName("0") val malay: String,
    @SerialName("1") val english: String,
    val order: Int,
    val code: Int,
    val planType: PlanType? = null
) : Serializable {
    /**
     * Marks whether the category applies to prepaid, postpaid or both.
     */
    @kotlinx.serialization.Serializable
    data class PlanType (
        val prepaid: Boolean,
        val postpaid: Boolean
    ): Serializable
}
