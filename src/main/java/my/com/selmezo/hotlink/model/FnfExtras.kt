package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * serializable
 */
data class FnfExtras(
    val fnf: Fnf,
    val activScreenName: String?,
    val activCategory: String?,
    val activTitle: String,
    val activContent: String,
    val ratePlanId: Int
) : Serializable {
}
