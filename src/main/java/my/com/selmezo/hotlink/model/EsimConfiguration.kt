/*
 * Describes eSIM settings as a tree of classes: the purchase link, FAQ links per plan type and
 * language, polling timings for purchase and replacement, and string lists for cache deletion.
 * Every class is marked for kotlinx serialization and also implements Java Serializable, so
 * instances can go through either mechanism.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class EsimConfiguration(
    val purchaseURL: String,
    val faqURL: FaqURL,
    val polling: Polling,
    val deleteCacheOpt: DeleteCacheOpt
): JavaSerializable {

    @Serializable
    data class Polling(
        val purchase: PollingDuration,
        val replacement: PollingDuration
    ): JavaSerializable {

        @Serializable
        data class PollingDuration(
            val interval: Long,
            val duration: Long
        ): JavaSerializable
    }

    @Serializable
    data class DeleteCacheOpt(
        val purchase: List<String>,
        val replacement: List<String>
    ): JavaSerializable

    @Serializable
    data class FaqURL(
        val postpaid: FaqLocalizedLanguageUrl,
        val prepaid: FaqLocalizedLanguageUrl,
    ) : JavaSerializable {
        @Serializable
        data class FaqLocalizedLanguageUrl(
            @SerialName("0") val malay: String,
            @SerialName("1") val english: String,
            @SerialName("2") val chinese: String,
        ) : JavaSerializable


        /**
         * Picks the postpaid or prepaid link set, then the link by language id. Any id outside
         * 0..2, such as 5 or -1, returns the English link.
         */
        fun getLocalisedFaq(isPostpaid: Boolean, localizedLanguageId: Int): String {
            val localizedLanguage = if (isPostpaid) {
                postpaid
            } else {
                prepaid
            }

            return when (localizedLanguageId){
                0 -> localizedLanguage.malay
                1 -> localizedLanguage.english
                2 -> localizedLanguage.chinese
                else -> {
                    localizedLanguage.english
                }
            }
        }
    }
}
