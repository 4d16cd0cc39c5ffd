/*
 * Contract for URL descriptions, where only isHeaderLessWebView() has a default body, returning
 * false.
 */
package my.com.selmezo.hotlink.model

interface UrlModel {

    fun url(): String

    fun type(): String

    fun isChromeTab(): Boolean

    fun didRequired(): Boolean?

    fun isHeaderLessWebView(): Boolean? {
        return false
    }
}
