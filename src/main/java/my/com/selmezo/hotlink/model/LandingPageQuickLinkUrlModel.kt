/*
 * Exposes a quick link through UrlModel: url and type return link and linkType, and didRequired
 * always returns false.
 */
package my.com.selmezo.hotlink.model

data class LandingPageQuickLinkUrlModel(
    val link: String,
    val linkType: String,
    val linkSubType: String?
): UrlModel {
    override fun url(): String {
        return link
    }

    override fun type(): String {
        return linkType
    }

    override fun didRequired(): Boolean? {
        return false
    }

    override fun isChromeTab(): Boolean {
        // A null or non-"native" subtype yields false.
        return linkSubType?.let {
            it == "native"
        } ?: false
    }

}
