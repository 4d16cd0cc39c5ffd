/*
 * Pairs a top and a bottom radius; RectRadius(8f) sets both to 8f.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class RectRadius(val topRadius: Float, val bottomRadius: Float = topRadius) : java.io.Serializable
