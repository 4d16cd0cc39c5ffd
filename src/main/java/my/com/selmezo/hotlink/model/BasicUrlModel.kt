/*
 * Simplest UrlModel: returns the given url and launch type, with didRequired and isChromeTab fixed
 * to false.
 */
package my.com.selmezo.hotlink.model

open class BasicUrlModel(open val url: String, launchType: String) : UrlModel {
    val type: String = launchType

    override fun didRequired(): Boolean {
        return false
    }

    /**
     * Delegates to the UrlModel default implementation.
     */
    override fun isHeaderLessWebView(): Boolean? {
        return super.isHeaderLessWebView()
    }

    override fun isChromeTab(): Boolean {
        return false
    }

    override fun type(): String {
        return type
    }

    override fun url(): String {
        return url
    }
}
