/*
 * Turns an image, title and link into a carousel banner with an empty code and category, keeping
 * cynoRa as its own property.
 */
package my.com.selmezo.hotlink.model

class SO1MISellCarouselBannerItem(
    bannerHomeImage: String,
    bannerTitle: String,
    bannerLinkType: String,
    bannerLink: String,
    val cynoRa: PostpaidSO1.CynoRa
) : CarouselBannerItem("", "", null, bannerHomeImage, bannerHomeImage, bannerTitle, "", "", bannerLinkType, bannerLink, false, 0, "", true, "", 0, false, null, null, "")
