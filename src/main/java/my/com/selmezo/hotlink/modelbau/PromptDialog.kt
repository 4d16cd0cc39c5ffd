/*
 * Serializable settings for a two-button message dialog; the icon resource and blue footer default
 * to null.
 */
package my.com.selmezo.hotlink.modelbau

import java.io.Serializable

data class PromptDialog(
    val title: String,
    val message: String,
    val negative: String,
    val positive: String,
    val dialogTag: String,
    val iconResource: Int? = null,
    val blueFooter: String? = null
) : Serializable
