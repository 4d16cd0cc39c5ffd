package my.com.selmezo.hotlink.model

import B7.e_2
import kotlinx.serialization.Serializable

/**
 * isSelected is mutable and starts false unless supplied, so selection can be toggled in place.
 */
@Serializable
data class RewardsPreferenceItem constructor(
    @e_2(name = "interestsubcategoryid") val interestSubcategoryId: Int,
    val title: String,
    var isSelected: Boolean = false,
) : java.io.Serializable
