/*
 * Describes one banner entry: images, text, call-to-action, link target and subtype, order, offer
 * price, integration data and flags, carried as a Serializable value.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * bannerName, bannerLinkType and isTokenRequired are var, so they can change after construction.
 * isSO1Item alone has a default (false) but stays nullable.
 */
open class CarouselBannerItem(
    var bannerName: String?, val bannerCode: String?,
    val bannerCodeLink: String?, val bannerImage: String?, val bannerHomeImage: String?,
    val bannerTitle: String?, val bannerDescription: String?, val bannerCtaText: String?,
    var bannerLinkType: String?, val bannerLink: String?,
    val bannerInfoFlag: Boolean, val bannerOrder: Int, val bannerText: String?, val isSO1Item:Boolean? = false,
    val bannerIcon: String?,
    val bannerOfferPrice:Int?,
    var isTokenRequired: Boolean,
    val bannerIntegrationData: String?,
    val bannerLinkSubType: String?,
    val offerCategory:String?
) :
    Serializable {
        /**
         * Returns false here; the class is open, so a subclass may override this to report a
         * loading state.
         */
        open fun isLoading() = false
    }
