package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * Top Up Eligible Method
 * A top-up type with its offer icons.
 * */
@Serializable
data class TopUpEligibleMethod(
    val topupType: String,
    val offerIcons: List<String>
) : java.io.Serializable
