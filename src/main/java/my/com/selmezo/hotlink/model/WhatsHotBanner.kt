/*
 * Carries banner orientation, switch duration, popup, carousel and hero banners, every field
 * nullable and Java-serializable.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class WhatsHotBanner(
    val bannerOrientation: String?,
    val popupBanners: PopUpBanners?,
    val bannerSwitchDuration: Int?,
    val banners: List<CarouselBannerItem>?,
    val heroBanners: List<CarouselBannerItem>?
) : Serializable
