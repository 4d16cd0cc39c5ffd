/*
 * Presents a postpaid eligible offer, its account detail, names, coID and terms as a carousel
 * banner item on top of CarouselBannerItem.
 */
package my.com.selmezo.hotlink.model

/**
 * The banner parameters and offerCategory are not stored here. They reach the base class, which
 * receives bannerHomeImage twice and fixed empty, zero, false, true or null values elsewhere.
 */
class SO1HPK2DeviceCarouselBannerItem(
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
    val coID: String,
    val tnc: String,
    val cynoRa: PostpaidSO1.CynoRa,
    offerCategory: String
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
    null,
    null,
    offerCategory
)
