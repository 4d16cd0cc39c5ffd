/*
 * Exposes a payment URL through UrlModel with fixed answers: type "inapp", didRequired false, and
 * not a Chrome tab.
 */
package my.com.selmezo.hotlink.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MaxisPaymentMethodResponse(val url: String) : Serializable, UrlModel {
    override fun type(): String = "inapp"
    override fun url(): String = url

    override fun didRequired(): Boolean? {
        return false
    }

    override fun isChromeTab(): Boolean {
        return false
    }
}
