/*
 * Carries a title, banner image URL, error code, optional error message and optional booster
 * items.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class RenroTo(
        val title: String,
        val bannerImageUrl: String,
        val errorCode: Int,
        val errorMessage: String?,
        val boosters: List<Item>?) : Serializable {
}
