/*
 * Holds one interest subcategory with a mutable selection flag defaulting to false; Moshi reads
 * its id from "interestsubcategoryid".
 */
package my.com.selmezo.hotlink.model

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class RewardsPreferenceItem constructor(
    @Json(name = "interestsubcategoryid") val interestSubcategoryId: Int,
    val title: String,
    var isSelected: Boolean = false,
) : java.io.Serializable
