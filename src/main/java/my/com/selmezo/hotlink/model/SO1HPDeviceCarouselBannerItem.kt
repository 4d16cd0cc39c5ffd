/*
 * Carousel banner where only image, title, link and CynoRa vary.
 */
package my.com.selmezo.hotlink.model

/**
 * Passes the same fixed superclass arguments as SO1HPCRPCarouselBannerItem, except that banner
 * code and category are empty.
 */
class SO1HPDeviceCarouselBannerItem(
    bannerHomeImage: String,
    bannerTitle: String,
    bannerLinkType: String,
    bannerLink: String,
    val cynoRa: PostpaidSO1.CynoRa
) : CarouselBannerItem(
    "",
    "",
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
    ""
)
