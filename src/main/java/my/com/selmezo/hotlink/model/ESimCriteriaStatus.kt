/*
 * Holds an eSim compatibility result with its title texts and an icon.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * Defaults to not compatible, with no device checklist.
 */
data class ESimCriteriaStatus(
    val eSimCompatibleStatusTitle: String,
    val eSimCompatibleStatusSubTitle: String,
    val eSimCompatibleStatusDetailSubtitle: String,
    val icon: Int,
    val isESimCompatible: Boolean = false,
    val deviceCriteria: ESimCheckList? = null
): Serializable
