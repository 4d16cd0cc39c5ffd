/*
 * Groups string identifiers under six categories, each tied to a serialized key of the same name;
 * any category may be null, which differs from an empty list.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductTypes(
    @SerialName("so1")
    val so1: List<String>?,
    @SerialName("pass")
    val pass: List<String>?,
    @SerialName("goodwill")
    val goodwill: List<String>?,
    @SerialName("deals")
    val deals: List<String>?,
    @SerialName("giveaway")
    val giveaway: List<String>?,
    @SerialName("digitalmarketplace")
    val digitalmarketplace: List<String>?
) : java.io.Serializable
