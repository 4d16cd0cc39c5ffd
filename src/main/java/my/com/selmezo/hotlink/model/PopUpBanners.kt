/*
 * Holds text, link, image and type fields for a pop-up banner, plus an optional info flag; every
 * field may be null.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * The four image, CTA and link-type fields are var, so they can be reassigned after construction;
 * the others are fixed.
 */
data class PopUpBanners (
    val bannerTitle : String?,
    val bannerDescription : String?,
    val bannerCode : String?,
    val popupImage: String?,
    val bannerLink: String?,
    val bannerType: String?,
    var bannerHomeImage: String?,
    var bannerImage: String?,
    var bannerCtaText: String?,
    var bannerLinkType: String?,
    val bannerInfoFlag: Boolean?,
): Serializable
