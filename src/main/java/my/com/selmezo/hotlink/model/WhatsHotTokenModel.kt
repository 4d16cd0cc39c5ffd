/*
 * Exposes a what's-hot banner's link fields through the UrlModel interface, so callers read its
 * URL, link type and opening mode from banner data.
 */
package my.com.selmezo.hotlink.model

data class WhatsHotTokenModel(
    val bannerLink: String, val bannerLinkType: String, val bannerLinkSubType: String?, val bannerIntegrationData: String?
) : UrlModel {
    override fun type(): String = bannerLinkType
    override fun url(): String = bannerLink
    override fun isChromeTab(): Boolean {
        // Only an exact "native" subtype opens a Chrome tab; a null or any other subtype gives
        // false.
        return (bannerLinkSubType == "native")

    }

    override fun isHeaderLessWebView(): Boolean? {
        return super.isHeaderLessWebView()
    }
    override fun didRequired(): Boolean? = false
}
