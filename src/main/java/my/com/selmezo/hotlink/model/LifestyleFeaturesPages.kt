/*
 * Describes one lifestyle feature category page, with display styling, ordering and an optional
 * list of ShopModel entries.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * Only isFeaturesEmpty has a default value (false); every field may be null.
 */
@Serializable
data class LifestyleFeaturesPages(
    val backgroundColor: String?,
    val featureCategoryCode: String?,
    val featureCategoryTranslationName: String?,
    val features: List<ShopModel>?,
    val iconImageUrl: String?,
    val isBannerListing: Boolean?,
    val order: Int?,
    val isFeaturesEmpty: Boolean? = false,
) : java.io.Serializable
