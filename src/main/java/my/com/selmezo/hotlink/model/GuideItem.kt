/*
 * A guide entry that forms a tree through nested contents, serializable by kotlinx and by Java
 * serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class GuideItem(
    val title: String,
    val description: String,
    val subtitle: String? = null,
    val contents: java.util.ArrayList<GuideItem>? = null
): JavaSerializable
