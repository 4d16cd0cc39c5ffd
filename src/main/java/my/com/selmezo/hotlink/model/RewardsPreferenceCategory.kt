/*
 * Holds an interest category, its optional subcategory list and a mutable selection flag
 * defaulting to false; Moshi reads the id from "interestcategoryid".
 */
package my.com.selmezo.hotlink.model

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class RewardsPreferenceCategory constructor(
    @Json(name = "interestcategoryid") val interestCategoryId: Int,
    val title: String,
    var isSelected: Boolean = false,
    var subcategory: List<RewardsPreferenceItem>?
) : java.io.Serializable
