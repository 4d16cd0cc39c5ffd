/*
 * An e-bill carousel banner that forwards only image, title and link, with empty code and
 * category, and keeps its CynoRa data.
 */
package my.com.selmezo.hotlink.model

class HPEBillCarouselBannerItem(
    bannerHomeImage: String,
    bannerTitle: String,
    bannerLinkType : String,
    bannerLink: String,
    val cynoRa: PostpaidSO1.CynoRa
) : CarouselBannerItem("",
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
    null,
    null,
    "")
