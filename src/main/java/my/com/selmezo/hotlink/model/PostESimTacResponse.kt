/*
 * Response with required eSimRegId and optional url, serializable by kotlinx and Java.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class PostESimTacResponse(val eSimRegId: String, val url: String?) : java.io.Serializable
