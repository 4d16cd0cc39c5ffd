/*
 * Models a serializable quick-link block: a localized title and subtitle plus a list of links
 * decoded from JSON. Each link keeps its text and URLs in three locale variants and implements
 * UrlModel and ImageUrlOrResource, so shared code can read its type, icon and open mode without
 * knowing this class.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewToHotlinkQuickLinkItem(val title: QuickLinkItem.LinkTitle,
                                     val subTitle: QuickLinkItem.LinkTitle,
                                     val quickLink: List<QuickLinkItem>)  {
    @Serializable
    data class QuickLinkItem(
        val linkIcon: String?,
        val linkTitle: LinkTitle,
        val linkSubTitle: LinkTitle,
        var linkUrl: LinkUrl,
        val linkType: String,
        val linkSubType: String? = null,
        val linkKey: String? = null,
        val minVersion: String? = null,
        val maxVersion: String? = null
    ) : UrlModel, ImageUrlOrResource, java.io.Serializable {
        /**
         * Returns an empty string whatever linkUrl holds; the address is only reachable through
         * linkUrl.getLocalizedLinkUrl.
         */
        override fun url(): String {
            return ""
        }

        /**
         * The icon comes only from the linkIcon URL, never from a local resource.
         */
        override fun getImageResource(): Int? = null
        override fun getImageUrl(): String? = linkIcon

        override fun didRequired(): Boolean? {
            return false
        }

        override fun type(): String {
            return linkType
        }

        override fun isHeaderLessWebView(): Boolean? = super.isHeaderLessWebView()

        /**
         * True only when linkSubType is exactly "native"; null or any other subtype gives false.
         */
        override fun isChromeTab(): Boolean = linkSubType != null && linkSubType == "native"

        /**
         * JSON keys "en-US", "ms-MY" and "cn-ZH" map to the three fields, which have no defaults,
         * so a missing key fails decoding.
         */
        @Serializable
        data class LinkTitle(@SerialName("en-US") val english: String,
                             @SerialName("ms-MY") val malay: String,
                             @SerialName("cn-ZH") val chinese: String) : java.io.Serializable {

            // Language id 0 selects Malay, 2 selects Chinese, anything else English.
            fun getLocalizedTitle(localizedLanguageId : Int) : String {
                // For example, id 1 matches no branch and returns english.
                when (localizedLanguageId) {
                    0 -> {
                        return malay
                    }
                    2 -> {
                        return chinese
                    }
                    else -> {
                        return english
                    }
                }
            }

        }

        /**
         * Uses the same locale key mapping as LinkTitle.
         */
        @Serializable
        data class LinkUrl(@SerialName("en-US") val english: String,
                           @SerialName("ms-MY") val malay: String,
                           @SerialName("cn-ZH") val chinese: String) : java.io.Serializable {

            // Language id 0 selects Malay, 2 selects Chinese, anything else English.
            fun getLocalizedLinkUrl(localizedLanguageId : Int) : String {
                when (localizedLanguageId) {
                    0 -> {
                        return malay
                    }
                    2 -> {
                        return chinese
                    }
                    else -> {
                        return english
                    }
                }
            }

        }
    }

}
