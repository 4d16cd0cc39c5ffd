/*
 * Adapts a nullable redirect reply to UrlModel; url() and type() turn null into an empty string.
 */
package my.com.selmezo.hotlink.model

data class UrlRedirectionSelfServeResponse(
    val url: String?,
    val launchType: String?,
    val inAppType: String?
) : UrlModel {
    override fun url(): String {
        return url.orEmpty()
    }

    override fun type(): String {
        return launchType.orEmpty()
    }

    /**
     * A null inAppType yields false, not an exception.
     */
    override fun isChromeTab(): Boolean {
        return inAppType.equals("native")
    }

    override fun didRequired(): Boolean? {
        return false
    }
}
