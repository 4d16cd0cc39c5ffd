/*
 * Groups a named category with its quick links, serializable through both kotlinx.serialization
 * and Java serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Both serialization forms also need QuickLink itself to be serializable.
 */
@Serializable
data class QuickLinkCategory(
    val categoryName: String,
    val links: List<QuickLink>
) : JavaSerializable
