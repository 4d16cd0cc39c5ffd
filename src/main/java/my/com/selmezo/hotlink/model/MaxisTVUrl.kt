/*
 * Pairs a URL with its launch type, for kotlinx and Java serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class MaxisTVUrl(
    val url: String,
    val launchType: String
) : java.io.Serializable
