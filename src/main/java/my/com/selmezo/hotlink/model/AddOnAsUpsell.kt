package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * The stored "addOnUpsell" config for the add-ons offered after a pass purchase: with isRandom set
 * and a positive addOnMax, at most addOnMax of the upsell add-ons whose maxisId is in randomBoIds
 * are picked at random; the other upsell add-ons are always shown.
 */
@Serializable
data class AddOnAsUpsell(
    val isRandom: Boolean = false,
    val addOnMax: Int = 0,
    val randomBoIds: List<Int> = emptyList()
) : java.io.Serializable
