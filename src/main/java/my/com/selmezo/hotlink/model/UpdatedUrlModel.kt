/*
 * Decorates a UrlModel so that url() returns newUrl while the other overridden calls forward to
 * the wrapped urlModel.
 */
package my.com.selmezo.hotlink.model

/**
 * isHeaderLessWebView() is not forwarded, so it returns false even when urlModel returns true.
 */
open class UpdatedUrlModel(private val newUrl: String, val urlModel: UrlModel) : UrlModel {

    override fun url(): String {
        return newUrl
    }

    override fun type(): String {
        return urlModel.type()
    }

    override fun isChromeTab(): Boolean{
        return urlModel.isChromeTab()
    }


    override fun didRequired(): Boolean? {
        return urlModel.didRequired()
    }
}
