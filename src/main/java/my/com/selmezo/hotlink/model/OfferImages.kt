/*
 * Wraps a nullable list of topup image strings, serializable by kotlinx and Java.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class OfferImages(val topup: List<String>?): java.io.Serializable
