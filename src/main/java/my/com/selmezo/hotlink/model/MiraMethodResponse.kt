/*
 * Serializable UrlModel whose url and type come straight from its fields; didRequired always
 * returns false.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class MiraMethodResponse(
    var url: String,
    var launchType: String,
    var inAppType: String
) : Serializable, UrlModel {
    override fun didRequired(): Boolean? = false

    /**
     * Case-sensitive match: only "native" gives true.
     */
    override fun isChromeTab(): Boolean = inAppType == "native"

    override fun type(): String = launchType


    override fun url(): String = url
}
