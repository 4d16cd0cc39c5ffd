/*
 * Models two bilingual FAQ texts, pre-to-post and post-to-post, each resolved by a numeric
 * language id; the classes support kotlinx and Java serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FaqPreToPost(
    val faqPreToPost: FAQ,
    val faqPostToPost:FAQ
) : java.io.Serializable {
    /**
     * JSON keys "0" and "1" mirror the language ids; private fields force callers through
     * getLocalizedDetails.
     */
    @Serializable
    data class FAQ(
        @SerialName("0")
        private val malay: String,
        @SerialName("1")
        private val english: String
    ) : java.io.Serializable {
        // Language id 0 selects Malay; any other id selects English.
        fun getLocalizedDetails(localizedLanguageId:Int): String {
            return when(localizedLanguageId){
                0-> malay
                else -> english
            }
        }
    }
}
