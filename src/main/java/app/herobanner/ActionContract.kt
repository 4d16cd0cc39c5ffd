package app.herobanner

import my.com.selmezo.hotlink.model.CarouselBannerItem
import my.com.selmezo.hotlink.model.PostpaidSO1

/**
 * Where a tapped hero banner leads: an offer, the banner's info page or its link.
 */
interface ActionContract {
    fun navigateToCynoRa(banner: CarouselBannerItem, cynoRa: PostpaidSO1.CynoRa)
    fun navigateToBannerInfo(banner: CarouselBannerItem)
    fun navigateToLink(title: String?, linkType: String, link: String, order: Int)
}
