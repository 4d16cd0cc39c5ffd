/*
 * Bundles flags and optional nested models, each defaulting to false, empty or null, so callers
 * set only what applies.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * Both kotlinx and Java serialization apply, so an instance can be encoded or passed as a
 * java.io.Serializable value.
 */
@Serializable
data class HomeArgumentsModel(
    val roamingSuccess: Boolean = false,
    val roamingPassName: String = "",
    val isTopUpSuccess: Boolean = false,
    val showViewCards: Boolean = false,
    val cynoRaFirebaseModel: CynoRaFirebaseModel? = null,
    val njjReentryPoint: NjjReentryPointItem.NjjEntryPoint? = null,
    val refreshSo1Offers: Boolean = false
) : java.io.Serializable
