/*
 * Top-up method with local icon, nullable remote icon and mutable flags.
 */
package my.com.selmezo.hotlink.model

data class TopUpMethod(
    val methodName: String,
    val imageRes: Int,
    val remoteIconUrl: String?,
    var isSelected: Boolean = false,
    var isGuide: Boolean = false
)
