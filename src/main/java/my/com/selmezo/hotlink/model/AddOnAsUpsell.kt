package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * The stored "addOnUpsell" config for the add-ons offered after a pass purchase: the add-ons whose
 * BO ids are in randomBoIds form a pool that, with isRandom on, is shuffled and cut to addOnMax;
 * the other add-ons are always shown.
 */
@Serializable
data class AddOnAsUpsell(
    val isRandom: Boolean = false,
    val addOnMax: Int = 0,
    val randomBoIds: List<Int> = emptyList()
) : java.io.Serializable
