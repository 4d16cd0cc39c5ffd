/*
 * Java-serializable banner entry; all fields but position are private, hidden from outside code.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class BannerPromotion(
    private var imageUrl: String?,
    private val destination: String,
    private val gaTitle: String,
    private val moduleType: String,
    private val moduleReference: String,
    val position: Int
) : Serializable
