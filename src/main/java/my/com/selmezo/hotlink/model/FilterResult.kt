/*
 * Holds a filter dialog's outcome; the selected filter and button tag may be null.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterResult(
    val dialogTag: String,
    val selectedFilter: Int?,
    val buttonTag: String?,
    val backPressed: Boolean
) : java.io.Serializable
