package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * Nested Body and ErrorPopup must also implement java.io.Serializable, or Java serialization of
 * this response fails at runtime.
 */
@Serializable
data class RewardsLoyaltyResponse(
    val code: String?,
    val title: String?,
    val message: String?,
    private val button: List<ErrorPopup>?,
    val urlType: String?,
    val body: Body?
) : java.io.Serializable {

    // With a single button there is no negative button; otherwise the first one is negative.
    val negativeButton: ErrorPopup? = if (button?.size != 1) button?.getOrNull(0) else null

    // With a single button it is the positive one; otherwise the second one is positive.
    val positiveButton: ErrorPopup? = if (button != null && button.size == 1) button.getOrNull(0) else button?.getOrNull(1)

    @Serializable
    data class Body(
        val intentation: String?,
        val campaign: String?,
        val targeting: String?,
        val serviceID: String?
    ) : java.io.Serializable

    @Serializable
    data class ErrorPopup(
        val ctaText: String?,
        val url: String?,
        val linkType: String?,
        val linkSubType: String?
    ) : java.io.Serializable, UrlModel {

        /**
         * A missing url or linkType becomes an empty string, so UrlModel callers never receive
         * null.
         */
        override fun url(): String {
            return url ?: ""
        }

        override fun type(): String {
            return linkType ?: ""
        }

        /**
         * True only when linkSubType is exactly "native"; a null or any other subtype yields
         * false.
         */
        override fun isChromeTab(): Boolean {
            return linkSubType != null && linkSubType == "native"
        }

        /**
         * Popup buttons always report false here, whatever their fields hold.
         */
        override fun didRequired(): Boolean? {
            return false
        }
    }
}
