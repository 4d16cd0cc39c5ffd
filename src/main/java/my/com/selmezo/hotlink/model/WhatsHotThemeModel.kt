/*
 * Holds a lottie URL and two colour strings, serializable through kotlinx and Java.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class WhatsHotThemeModel(
    val backgroundLottieUrl: String,
    val topColor: String,
    val bottomColor: String
): Serializable
