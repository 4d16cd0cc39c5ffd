/*
 * Reward preference categories for one rate plan id, serializable by kotlinx.serialization and
 * Java.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable
import java.util.ArrayList

@kotlinx.serialization.Serializable
data class Subcategories(
    val categories: ArrayList<RewardsPreferenceCategory>,
    val ratePlanId: Long
) : Serializable
