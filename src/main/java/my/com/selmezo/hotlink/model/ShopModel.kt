/*
 * Describes one shop entry that can be serialized with kotlinx.serialization and with
 * java.io.Serializable, and exposes it through UrlModel by mapping its own fields onto that
 * interface's accessors.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class ShopModel(
    var id:Int?=0,
    var featureUrl: String?,
    val featureUrlType: String?,
    val title: String?,
    val description: String?,
    val category: String?,
    val imageUrl: String? = null,
    val isEligible: Boolean = false,
    val appUpdateTitle: String?,

    val appUpdateMsg: String?,
    var isDidRequired: Boolean?,
    var isSsoRequired: Boolean?,
    val inAppType: String? = null,
    val isHidden: Boolean? = false,
    var redirectionUrl: String?,
    val isHighlight: Boolean? = false,
    val partner: Partner?,
    val priceDescription: String?,
    val priceSlashed: String?,
    val priceTitle: String?,
) : UrlModel, java.io.Serializable {
    /**
     * Moshi reads this partner block from capitalized keys such as LogoUrl and PartnerCode, which
     * map to the camel-case properties.
     */
    @Serializable
    data class Partner(
        @com.squareup.moshi.Json(name = "LogoUrl")
        val logoUrl: String?,
        @com.squareup.moshi.Json(name = "PartnerCode")
        val partnerCode: String?,
        @com.squareup.moshi.Json(name = "PartnerName")
        val partnerName: String?
    ) : java.io.Serializable

    override fun didRequired(): Boolean? {
        return isDidRequired
    }

    fun id(): Int? {
        return id
    }

    override fun isChromeTab(): Boolean {
        // Only inAppType equal to "native" gives true; null or any other value gives false.
        return inAppType != null && inAppType == "native"
    }

    override fun isHeaderLessWebView(): Boolean? {
        return super.isHeaderLessWebView()
    }

    fun name(): String? {
        return title
    }

    override fun type(): String {
        // A null featureUrlType becomes an empty string, so callers never get null.
        return featureUrlType ?: ""
    }

    override fun url(): String {
        // redirectionUrl wins when set; if it is null and featureUrl is "x", the result is "x"; if
        // both are null, the result is "".
        return redirectionUrl ?: (featureUrl ?: "")
    }
}
