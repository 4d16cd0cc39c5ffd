/*
 * Orders carousel banners by ascending bannerOrder, so orders 3 and 1 sort as 1 then 3; a null on
 * either side compares as equal.
 */
package app.whatshot

import my.com.selmezo.hotlink.model.CarouselBannerItem

class CarouselBannerComparator : Comparator<CarouselBannerItem?> {
    fun compareBanners(b1: CarouselBannerItem?, b2: CarouselBannerItem?): Int {
        if (b1 == null || b2 == null) return 0
        return b1.bannerOrder.compareTo(b2.bannerOrder)
    }

    override fun compare(b1: CarouselBannerItem?, b2: CarouselBannerItem?): Int {
        return compareBanners(b1, b2)
    }
}
