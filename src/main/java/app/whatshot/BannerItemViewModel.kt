/*
 * Backs one What's Hot carousel banner. setBannerItem copies a CarouselBannerItem into LiveData
 * fields that the bound layout reads through the getters, and onBannerClicked sends a click to the
 * HomeContract navigator. A click always records an Insider event with the rate plan name. It then
 * goes, in order of precedence, to the banner info handler, a token request, a type-specific offer
 * handler or a plain URL. Until setBannerItem runs, clicks do nothing.
 */
package app.whatshot

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.InsiderTracker
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.PriceFormatter
import app.binding.adapters.normalizeNewlines
import app.resources2.ColorRes
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.BasicUrlModel
import my.com.selmezo.hotlink.model.CarouselBannerItem
import my.com.selmezo.hotlink.model.HP1STPayCarouselBannerItem
import my.com.selmezo.hotlink.model.HPEBillCarouselBannerItem
import my.com.selmezo.hotlink.model.SO1HPCRPCarouselBannerItem
import my.com.selmezo.hotlink.model.SO1HPDeviceCarouselBannerItem
import my.com.selmezo.hotlink.model.SO1HPK2DeviceCarouselBannerItem
import my.com.selmezo.hotlink.model.SO1HpDataRbtLatCarouselBannerItem
import my.com.selmezo.hotlink.model.SO1MISellCarouselBannerItem
import my.com.selmezo.hotlink.model.WhatsHotTokenModel

class BannerItemViewModel(private val context: Context) : ViewModel() {

    /**
     * lateinit: any click branch that reaches the navigator throws if setNavigator has not run.
     */
    private lateinit var whatsHotItemNavigator: HomeContract
    /**
     * Null until setBannerItem runs; onBannerClicked returns at once while it is null.
     */
    private var bannerItem: CarouselBannerItem? = null
    private val loading = MutableLiveData<Boolean>(false)
    private var image = MutableLiveData<String>("")
    private var title = MutableLiveData<String>("")
    private var text = MutableLiveData<String>("")
    private val icon = MutableLiveData<String>("")
    private val iconVisible = MutableLiveData<Boolean>(false)
    private val bannerTextState = MutableLiveData<String>("")
    private val subtitle = MutableLiveData<String>("")
    private val offerPriceText = MutableLiveData<CharSequence>()
    /**
     * Sent with the Insider click event; it stays empty unless setBannerItem supplies a name.
     */
    private var ratePlanName: String = ""

    
    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    
    fun getBannerImage(): MutableLiveData<String> {
        return image
    }

    
    fun getBannerIcon(): MutableLiveData<String> {
        return icon
    }

    
    fun getBannerTitle(): MutableLiveData<String> {
        return title
    }

    
    /**
     * Reads bannerTextState rather than text; setBannerItem fills both from bannerText.
     */
    fun getBannerText(): MutableLiveData<String> {
        return bannerTextState
    }

    
    fun getIconVisible(): MutableLiveData<Boolean> {
        return iconVisible
    }

    fun getOfferPriceText(): MutableLiveData<CharSequence> {
        return offerPriceText
    }

    fun onBannerClicked(view: View) {
        val banner = bannerItem ?: return
        // Sent on every click once a banner is set, before any branch decides whether anything
        // else happens.
        InsiderTracker.instance.trackEventWithParameter(
            "home_promotion_banner",
            "current_plan",
            ratePlanName
        )
        // bannerInfoFlag takes precedence over isTokenRequired, so a banner with both set goes to
        // onBannerClick and never requests a token.
        if (banner.bannerInfoFlag) {
            whatsHotItemNavigator.onBannerClick(view, banner)
        } else if (banner.isTokenRequired) {
            // bannerLink and bannerLinkType must both be non-null; otherwise the click ends after
            // the Insider event, with no promotion log and no token request.
            banner.bannerLink?.let { bannerLink ->
                banner.bannerLinkType?.let { bannerLinkType ->
                    val isSOne = if (banner.isSO1Item == true) "SO1" else "Non-SO1"
                    AnalyticsEvents.instance.logPromotionClick(
                        "home_promotion_hot", "Home",
                        "Click Home Promotion What\u2019s Hot",
                        banner.bannerTitle ?: "",
                        banner.bannerLink ?: "",
                        banner.bannerTitle ?: "",
                        isSOne,
                            banner.bannerCode?:"",
                        banner.bannerName
                    )
                    whatsHotItemNavigator.showToken(
                        WhatsHotTokenModel(
                            bannerLink,
                            bannerLinkType,
                            banner.bannerLinkSubType,
                            banner.bannerIntegrationData
                        )
                    )
                }
            }
        } else {

            // Each of these seven banner subclasses passes its own cynoRa to onOfferClick, skips
            // the promotion log and ignores bannerLink.
            if (banner is SO1HPDeviceCarouselBannerItem) {
                whatsHotItemNavigator.onOfferClick(banner, banner.cynoRa)
            } else if (banner is SO1HPK2DeviceCarouselBannerItem) {
                whatsHotItemNavigator.onOfferClick(banner, banner.cynoRa)
            } else if (banner is SO1HPCRPCarouselBannerItem) {
                whatsHotItemNavigator.onOfferClick(banner, banner.cynoRa)
            } else if (banner is SO1HpDataRbtLatCarouselBannerItem) {
                whatsHotItemNavigator.onOfferClick(banner, banner.cynoRa)
            } else if (banner is SO1MISellCarouselBannerItem) {
                whatsHotItemNavigator.onOfferClick(banner, banner.cynoRa)
            } else if (banner is HP1STPayCarouselBannerItem) {
                whatsHotItemNavigator.onOfferClick(banner, banner.cynoRa)
            } else if (banner is HPEBillCarouselBannerItem) {
                whatsHotItemNavigator.onOfferClick(banner, banner.cynoRa)
            } else {
                // Any other banner opens its link as a BasicUrlModel, again only when both the
                // link and the link type are present.
                banner.bannerLink?.let { bannerLink ->
                    banner.bannerLinkType?.let { bannerLinkType ->
                        val isSOne = if (banner.isSO1Item == true) "SO1" else "Non-SO1"
                        AnalyticsEvents.instance.logPromotionClick(
                            "home_promotion_hot", "Home",
                            "Click Home Promotion What\u2019s Hot", banner.bannerTitle ?: "",
                            banner.bannerLink ?: "",
                            banner.bannerTitle ?: "",
                            isSOne,
                            banner.bannerCode?:"",
                            banner.bannerName
                        )
                        whatsHotItemNavigator.openUrl(
                            BasicUrlModel(
                                bannerLink,
                                bannerLinkType
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Must be called before any click; the adapter calls it just before setBannerItem.
     */
    fun setNavigator(whatsHotItemNavigator: HomeContract) {
        this.whatsHotItemNavigator = whatsHotItemNavigator
    }

    /**
     * Overwrites every LiveData field on each call, so no value from an earlier banner remains.
     */
    fun setBannerItem(bannerItem: CarouselBannerItem, ratePlanName: String) {
        this.bannerItem = bannerItem

        // getBannerBackgroundColor reads this value to choose the background.
        loading.value = bannerItem.isLoading()
        this.ratePlanName = ratePlanName
        title.value = normalizeNewlines(bannerItem.bannerTitle)
        image.value = bannerItem.bannerImage ?: ""
        text.value = bannerItem.bannerText ?: ""
        icon.value = bannerItem.bannerIcon ?: ""
        // The icon is shown only for a non-null, non-empty bannerIcon; the icon field itself falls
        // back to an empty string.
        iconVisible.value = !bannerItem.bannerIcon.isNullOrEmpty()

        val offerPriceTextVal = bannerItem?.bannerOfferPrice
        val bannerText = bannerItem?.bannerText
        // A price of zero or less, or none, clears offerPriceText.
        if(offerPriceTextVal != null && offerPriceTextVal > 0) {
            // For example, an offer price of 10 is formatted with the offerPriceFormat string into
            // a spannable; the two float arguments are passed straight to PriceFormatter.
            offerPriceText.value = PriceFormatter.buildPriceSpannable(context.getString(ResourceIdsPrimary2.offerPriceFormat),offerPriceTextVal, false, 0.5f, 1f)
        } else {
            offerPriceText.value = null
        }
        // An empty or missing bannerText clears bannerTextState; text always updates.
        if(bannerText.isNullOrEmpty().not()) {
            bannerTextState.value = bannerText
        } else {
            bannerTextState.value = ""
        }

    }

    // Highlight colour while the banner is loading, transparent otherwise.
    fun getBannerBackgroundColor(): Int {
        val isLoading = loading.value
        // A null loading value counts as not loading.
        if (isLoading != null && isLoading) {
            // Colours are resolved against the context's theme, so the result can differ from one
            // theme to another.
            return ResourcesCompat.getColor(context.resources, ColorRes.loadingBackground, context.theme)
        }
        return ResourcesCompat.getColor(context.resources, android.R.color.transparent, context.theme)
    }

}
