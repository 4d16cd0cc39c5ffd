/*
 * Serializable quick-link entry that supplies an icon as either a URL or a resource, a link
 * target, and flags for how that target opens. Its url() prefers redirectionUrl, the one mutable
 * field, over linkValue. The code value drives the HYC, reward and add-on checks.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
open class QuickLink(
  open val iconImageUrl: String?,
        open val iconImageResource: Int?,
        open val code: String?,
        open val title: String,
        open val description: String,
        open val iconText: String?,
        open val linkValue: String,
        open val linkType: String,
        open val isHighlight: Boolean,
        open val priority: Int,
        open val requiredToken: Boolean,
        open val requiredDid: Boolean,
        open val linkSubType: String? = null,
        open var redirectionUrl: String? = null
) : ImageUrlOrResource, java.io.Serializable, UrlModel {

    override fun getImageResource(): Int? = iconImageResource

    override fun getImageUrl(): String? {
        return iconImageUrl
    }

    open fun shimmerText(): Boolean {
        return false
    }

    override fun url(): String = redirectionUrl ?: linkValue

    override fun type(): String = linkType

    /**
     * True only when linkSubType is exactly "native"; case matters here, unlike the HYC checks.
     */
    override fun isChromeTab(): Boolean = linkSubType != null && linkSubType == "native"

    /**
     * Kotlin's nullable equals returns false for a null code against "HYC", so this never yields
     * null despite its nullable type.
     */
    override fun isHeaderLessWebView(): Boolean? = code.equals("HYC", ignoreCase = true)

    override fun didRequired(): Boolean = requiredDid

    fun isReward() = code?.startsWith("reward") == true

    fun isHYC() = code.equals("HYC", ignoreCase = true)

    fun isAddOn() = code?.startsWith("ADDON") == true
}
