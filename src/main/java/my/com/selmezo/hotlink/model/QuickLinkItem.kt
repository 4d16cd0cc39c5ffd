/*
 * Holds one quick link, with an icon URL or resource, a two-language title, a type and a URL, and
 * serves them through the image and URL interfaces.
 */
package my.com.selmezo.hotlink.model

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class QuickLinkItem(
    val linkIcon: String?,
    val linkTitle: LinkTitle,
    var linkUrl: String,
    val linkType: String,
    val linkSubType: String? = null,
    var linkIconRes: Int?,
    var minVersion: String? = null,
    var maxVersion: String? = null
) : ImageUrlOrResource, java.io.Serializable, UrlModel {
    /**
     * Moshi reads the JSON keys en-US and ms-MY into these fields.
     */
    @Serializable
    data class LinkTitle(
        @Json(name = "en-US")
        val english: String,
        @Json(name = "ms-MY")
        val malay: String
    ) : java.io.Serializable

    override fun didRequired(): Boolean? {
        return false
    }

    override fun getImageUrl(): String? {
        return linkIcon
    }

    override fun getImageResource(): Int? {
        return linkIconRes
    }

    override fun isChromeTab(): Boolean {
        // True only when linkSubType is exactly "native"; null or any other value gives false.
        return linkSubType == "native"
    }

    override fun type(): String {
        return linkType
    }

    override fun url(): String {
        return linkUrl
    }
}
