/*
 * Wraps one puk string, serializable both as java.io.Serializable and through
 * kotlinx.serialization.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class PukResponse(
    val puk: String
) : Serializable
