/*
 * Holds one add-on offer, serializable through both kotlinx.serialization and
 * java.io.Serializable; isSelected, selectedPosition and isQuotaPass stay mutable after
 * construction.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class AddOnItem(
    val amount: Int = 0,
    val dataTitle: String?,
    val iconImage: String?,
    val iconTitle: String?,
    var isSelected: Boolean = false,
    val maxisId: String? = null,
    val productId: Int = 0,
    var selectedPosition: Int = -1,
    val title: String? = null,
    val type: Type,
    val urlRedirectionType: String? = null,
    val buttonCTA: String,
    val dataDescription: String?,
    var isQuotaPass: Boolean? = false
): java.io.Serializable {
    /**
     * Type has no default in the constructor, so every item must be either UPSELL or LIFESTYLE.
     */
    enum class Type {
        UPSELL,
        LIFESTYLE
    }
}
