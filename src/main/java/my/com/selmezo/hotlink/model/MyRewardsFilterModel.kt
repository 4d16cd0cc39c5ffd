/*
 * Describes a rewards filter dialog; selectedFilter is mutable, so the chosen entry in filterList
 * can change after creation.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * Works with both kotlinx.serialization and java.io serialization.
 */
@Serializable
data class MyRewardsFilterModel(
    val dialogTag: String,
    val title: String,
    var selectedFilter: Int,
    val filterList: List<RewardsFilter>,
    val promptBeforeSubmitting: Boolean = false,
    val showBack: Boolean = false,
): java.io.Serializable
