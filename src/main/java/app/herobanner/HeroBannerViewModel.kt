/*
 * Holds the banner shown by one slider page as LiveData and turns a banner click into analytics
 * events plus a navigation call. The adapter creates it, attaches an ActionContract navigator,
 * then calls setBanner on each bind. onBannerClicked logs a promotion click and an Insider event,
 * then picks the destination from the banner's concrete type, its info flag, or its link fields.
 */
package app.herobanner

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.InsiderTracker
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.normalizeNewlines
import my.com.selmezo.hotlink.model.CarouselBannerItem
import my.com.selmezo.hotlink.model.HP1STPayCarouselBannerItem
import my.com.selmezo.hotlink.model.HPEBillCarouselBannerItem
import my.com.selmezo.hotlink.model.SO1HPCRPCarouselBannerItem
import my.com.selmezo.hotlink.model.SO1HPDeviceCarouselBannerItem
import my.com.selmezo.hotlink.model.SO1HPK2DeviceCarouselBannerItem
import my.com.selmezo.hotlink.model.SO1HpDataRbtLatCarouselBannerItem
import my.com.selmezo.hotlink.model.SO1MISellCarouselBannerItem

class HeroBannerViewModel(private val context: Application) : ViewModel() {
    private var currentBanner: CarouselBannerItem? = null
    private var bannerLiveData = MutableLiveData<CarouselBannerItem>()
    private var titleLiveData = MutableLiveData<String>()
    private var imageLiveData = MutableLiveData<String>()
    private var textLiveData = MutableLiveData<String>()
    /**
     * lateinit: attachNavigator must run before onBannerClicked, or reading this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var heroBannerNavigator: ActionContract

    /**
     * Returns the live object itself, so callers can write to it; the adapter sets it directly for
     * non-animation images.
     */
    fun getBannerImage(): MutableLiveData<String> {
        return imageLiveData
    }

    /**
     * A null banner does nothing: no analytics and no navigation. A null title or link is logged
     * as the text "null" through toString, and a missing bannerCode is replaced by the same text.
     */
    fun onBannerClicked(whatsHotBanner: CarouselBannerItem?, ratePlanName: String) {
        whatsHotBanner?.let { banner ->
            AnalyticsEvents.logPromotionClick(
                "home_promotion_banner",
                "Home",
                "Click Home Promotion Banner",
                banner.bannerTitle.toString(),
                banner.bannerLink.toString(),
                banner.bannerTitle.toString(),
                null,
                banner.bannerCode ?: "null",
                banner.bannerName
            )
            // Sent on every non-null click, before navigation, with the rate plan name the adapter
            // stored (empty until setBanners has run).
            InsiderTracker.trackEventWithParameter(
                "home_promotion_hero_banner",
                "current_plan",
                ratePlanName
            )
            // Each offer banner type goes straight to the offer screen with its own cynoRa.
            // These types are never checked for bannerInfoFlag or a link.
            when (banner) {
                is SO1HPDeviceCarouselBannerItem -> {
                    heroBannerNavigator.navigateToCynoRa(banner, banner.cynoRa)
                }
                is SO1HPK2DeviceCarouselBannerItem -> {
                    heroBannerNavigator.navigateToCynoRa(banner, banner.cynoRa)
                }
                is SO1HPCRPCarouselBannerItem -> {
                    heroBannerNavigator.navigateToCynoRa(banner, banner.cynoRa)
                }
                is SO1HpDataRbtLatCarouselBannerItem -> {
                    heroBannerNavigator.navigateToCynoRa(banner, banner.cynoRa)
                }
                is SO1MISellCarouselBannerItem -> {
                    heroBannerNavigator.navigateToCynoRa(banner, banner.cynoRa)
                }
                is HP1STPayCarouselBannerItem -> {
                    heroBannerNavigator.navigateToCynoRa(banner, banner.cynoRa)
                }
                is HPEBillCarouselBannerItem -> {
                    heroBannerNavigator.navigateToCynoRa(banner, banner.cynoRa)
                }
                else -> {
                    // For all other banner types the info flag takes precedence, so a banner with
                    // both the flag and a link opens the info screen.
                    if (banner.bannerInfoFlag) {
                        heroBannerNavigator.navigateToBannerInfo(banner)
                    } else {
                        // Navigating to a link needs both the link type and the link; if either is
                        // null the click is still tracked but nothing opens.
                        banner.bannerLinkType?.let { linkType ->
                            banner.bannerLink?.let { link ->
                                heroBannerNavigator.navigateToLink(
                                    banner.bannerTitle,
                                    linkType,
                                    link,
                                    banner.bannerOrder
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the LiveData with setValue, so this must run on the main thread. A null home image
     * is stored as an empty string, and title and text pass through normalizeNewlines first.
     */
    fun setBanner(bannerItem: CarouselBannerItem) {
        currentBanner = bannerItem
        bannerLiveData.value = bannerItem
        titleLiveData.value = normalizeNewlines(bannerItem.bannerTitle)
        imageLiveData.value = bannerItem.bannerHomeImage ?: ""
        textLiveData.value = normalizeNewlines(bannerItem.bannerText)
    }

    /**
     * The adapter calls this right after creating the view model.
     */
    fun attachNavigator(heroBannerNavigator: ActionContract) {
        this.heroBannerNavigator = heroBannerNavigator
    }
}
