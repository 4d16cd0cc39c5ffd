/*
 * Serializable settings for a list dialog with two buttons and a tag.
 */
package my.com.selmezo.hotlink.modelbau

import java.io.Serializable

data class ListPromptDialog(
    val title: String,
    val list: ArrayList<String>,
    val negative: String,
    val positive: String,
    val dialogTag: String
) : Serializable
