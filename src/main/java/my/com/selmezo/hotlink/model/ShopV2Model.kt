/*
 * Shop category with styling, ordering and nested ShopModel features; every field is nullable, and
 * it works with both kotlinx.serialization and java.io.Serializable.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class ShopV2Model(
    val backgroundColor: String?,
    val featureCategoryCode: String?,
    val featureCategoryTranslationName: String?,
    val features: List<ShopModel>?,
    val iconImageUrl: String?,
    val isBannerListing: Boolean?,
    val order: Int?,
) : java.io.Serializable
