/*
 * Models a response with a postpaid and a prepaid item, each holding an active flag and a
 * three-language title. All three classes are marked for both kotlinx.serialization and
 * java.io.Serializable. The title fields also carry Moshi names, so both JSON libraries read the
 * same keys.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyDigitalIdEnabledResponse(
    val postpaid: MyDigitalIdItem,
    val prepaid: MyDigitalIdItem
) : java.io.Serializable {
    @Serializable
    data class MyDigitalIdItem(
        val title: Title,
        val active: Boolean
    ) : java.io.Serializable {
        @Serializable
        data class Title(
            @SerialName("en-US")
            @com.squareup.moshi.Json(name = "en-US")
            val english: String,
            @SerialName("ms-MY")
            @com.squareup.moshi.Json(name = "ms-MY")
            val malay: String,
            @SerialName("cn-ZH")
            @com.squareup.moshi.Json(name = "cn-ZH")
            val chinese: String
        ) : java.io.Serializable {
            /**
             * Picks the title by index: 0 gives malay, 2 gives chinese, and any other value, such
             * as 1 or -1, falls back to english.
             */
            fun getLocalizedTitle(localizedLanguageId: Int): String {
                return when (localizedLanguageId) {
                    0 -> malay
                    2 -> chinese
                    else -> english
                }
            }
        }
    }
}
