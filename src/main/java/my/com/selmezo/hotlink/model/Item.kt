/*
 * Describes one product with its quota, duration, price and identifiers; serializable by both
 * mechanisms, with a mutable selected flag defaulting to false.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class Item(
    val duration: Int,
    val quota: Int,
    val maxisId: String,
    val name: String,
    val gaName: String,
    val imageUrl: String,
    val appImageUrl: String,
    val sourceId: String,
    val productType: String,
    val actionType: String,
    val description: String,
    val price: Int,
    val configId: String,
    val boInstanceId: String,
    var selected: Boolean = false
) : java.io.Serializable
