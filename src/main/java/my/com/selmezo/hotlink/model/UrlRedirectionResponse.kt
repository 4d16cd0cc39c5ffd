/*
 * Holds a redirect reply and exposes it through UrlModel, returning url and launchType as stored.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class UrlRedirectionResponse(var url: String, var launchType: String, var inAppType: String) :
        UrlModel, Serializable{

    override fun url(): String{
        return url
    }

    override fun type(): String {
        return launchType
    }

    /**
     * Case-sensitive: only exactly "native" yields true.
     */
    override fun isChromeTab(): Boolean {
        return inAppType.equals("native")
    }

    override fun didRequired(): Boolean? {
        return false
    }
}
