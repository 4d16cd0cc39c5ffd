/*
 * Describes one rewards filter: a required name, optional header, info and button text and tag,
 * and an icon Int.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class RewardsFilter(
    val filterName: String,
    val header: String? = null,
    val info: String? = null,
    val buttonText: String? = null,
    val buttonTag: String? = null,
    val icon: Int = 0
): java.io.Serializable
