/*
 * Carousel banner for a postpaid offer. It passes image, title, link and code up to
 * CarouselBannerItem and keeps the offer, account and CynoRa data itself.
 */
package my.com.selmezo.hotlink.model

/**
 * bannerHomeImage fills two superclass slots in a row. Every other superclass argument is a fixed
 * empty string, zero, flag or null.
 */
class SO1HPCRPCarouselBannerItem(
    bannerHomeImage: String,
    bannerTitle: String,
    bannerLinkType: String,
    bannerLink: String,
    bannerCode: String,
    val eligibleOffer: PostpaidSO1.CynoRa.EligibleOffer,
    val postpaidAccountDetail: PostpaidAccountDetail,
    val shortName: String,
    val longName: String,
    val offerLongName2: String,
    val campaignBanner: String,
    val coID: String,
    val tnc: String,
    offerCategory: String,
    val cynoRa: PostpaidSO1.CynoRa
) : CarouselBannerItem(
    "",
    bannerCode,
    null,
    bannerHomeImage,
    bannerHomeImage,
    bannerTitle,
    "",
    "",
    bannerLinkType,
    bannerLink,
    false,
    0,
    "",
    true,
    "",
    0,
    false,
    null, null,
    offerCategory
)
