/*
 * Drives the What's Hot banner detail screen. It takes a carousel banner or a pop-up banner from
 * the fragment arguments and copies its text, image and link into LiveData. On a call-to-action
 * tap it records analytics and opens the banner link. Prepaid and postpaid tokens arrive through
 * onPrepaidToken and onPostpaidToken, and they decide which tracking call runs and which token a
 * link resolution uses. loadBannerDetails has to run before onCtaClick, and onCtaClick does
 * nothing when both banners are null.
 */
package whatshot

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import analytics.TrackableScreen
import app.base.ConfigurableViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.binding.adapters.capitalizeWords
import app.binding.adapters.normalizeNewlines
import app.callback2.TokenPresenter
import app.whatshot.WhatsHotTokenUseCase
import my.com.selmezo.hotlink.model.CarouselBannerItem
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PopUpBanners
import my.com.selmezo.hotlink.model.UpdatedUrlModel
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.model.WhatsHotTokenBody
import my.com.selmezo.hotlink.model.WhatsHotTokenModel
import my.com.selmezo.maxishotlinkui.ui.home.whatshot.detail.WhatsHotDetailFragmentArgs

class WhatsHotViewModel(
    context: Application,
    private val analyticsManager: AnalyticsTracker,
    dataManager: ApiFacade
) : ConfigurableViewModel(context, dataManager = dataManager), TrackableScreen {
    override lateinit var navigator: WhatsHotNavigator

    /**
     * A non-null carousel banner takes priority over the pop-up for display, but onCtaClick routes
     * both when both are set.
     */
    private var carouselBanner: CarouselBannerItem? = null
    private var popUpBanners: PopUpBanners? = null
    /**
     * Tokens stay null until their callback delivers them. When both are present, the prepaid
     * token wins for tracking.
     */
    private var prepaidToken: MicroserviceToken? = null
    override fun onPrepaidToken(token: MicroserviceToken) {
        prepaidToken = token
    }

    private var postpaidToken: MicroserviceToken? = null

    override fun onPostpaidToken(token: MicroserviceToken) {
        postpaidToken = token
    }

    /**
     * Handed to every UrlCallback as the TokenPresenter's third argument; this class only
     * initialises it to 0.
     */
    val positionState = MutableLiveData<Int>(0)

    val titleState = MutableLiveData<String?>("")

    val descriptionState = MutableLiveData<String?>("")

    val imageState = MutableLiveData<String?>("")

    val ctaTextState = MutableLiveData<String?>("")

    /**
     * onCtaClick passes this value through toString, so a null link is logged as the text "null".
     */
    private val linkState = MutableLiveData<String?>("")

    private val linkTypeState = MutableLiveData<String?>("")

    fun onCloseClick(view: View) {
        navigator.navigateBack()
    }


    fun loadBannerDetails(banner: WhatsHotDetailFragmentArgs) {
        carouselBanner = banner.bannerItem
        popUpBanners = banner.popUpBanner


        // Because of the elvis chain, the pop-up fills the states only when carouselBanner is
        // null. If neither banner is present, the states keep their earlier values.
        carouselBanner?.let {
            titleState.value = normalizeNewlines(it.bannerTitle)
            ctaTextState.value = carouselBanner?.bannerCtaText?.let(::capitalizeWords)
            descriptionState.value = normalizeNewlines(carouselBanner?.bannerDescription)
            imageState.value = carouselBanner?.bannerImage.orEmpty()
            linkState.value = carouselBanner?.bannerLink
            linkTypeState.value = carouselBanner?.bannerLinkType

        } ?: popUpBanners?.let {
            titleState.value = normalizeNewlines(it.bannerTitle)
            ctaTextState.value = popUpBanners?.bannerCtaText?.let(::capitalizeWords)
            descriptionState.value = normalizeNewlines(popUpBanners?.bannerDescription)
            // Pop-ups show their home image, falling back to an empty string as carousel images
            // do.
            imageState.value = popUpBanners?.bannerHomeImage.orEmpty()
            linkState.value = popUpBanners?.bannerLink
            linkTypeState.value = popUpBanners?.bannerLinkType
        }
    }

    override fun getCategory(): String = "What's Hot"

    override fun getScreenName(): String = "What's Hot"

    /**
     * The steps run in order: track the tap under the banner title, log a promotion click for
     * carousels only, then route the link. Without a title, tracking is skipped but routing still
     * happens.
     */
    fun onCtaClick(view: View) {

        (carouselBanner?.bannerTitle ?: popUpBanners?.bannerTitle)?.let { name ->
            if (prepaidToken != null) {
                trackPrepaidEvent(
                    getScreenName(),
                    getCategory(),
                    name,
                    "Click CTA",
                    "Home"
                )
            } else {
                // Without a prepaid token, the event is sent only if a postpaid token with a user
                // uuid exists, so a tap before any token arrives goes untracked.
                postpaidToken?.user?.uuid?.let {
                    trackPostpaidEvent(
                        getScreenName(),
                        getCategory(),
                        name,
                        "Click CTA",
                        "Home",
                        it
                    )
                }
            }
        }

        carouselBanner?.let {
            AnalyticsEvents.logPromotionClick(
                "home_promotion_details", "Home",
                "Click Home Promotion Details",
                carouselBanner?.bannerTitle ?: "",
                linkState.value.toString(),
                carouselBanner?.bannerTitle
                    ?: "",
                null,
                carouselBanner?.bannerCode
                    ?: "",
                carouselBanner?.bannerName
                    ?: ""
            )
        }

        carouselBanner?.let {
            routeCarouselBanner(it)
        }

        popUpBanners?.let {
            routePopUpBanner(it)
        }
    }

    protected open fun trackPostpaidEvent(
        screenName: String,
        category: String,
        label: String,
        action: String,
        eventSource: String,
        uuid: String
    ) {
        analyticsManager.trackCustomEvent(
            screenName,
            category,
            label,
            action,
            screenName,
            uuid,
            "Postpaid"
        )
    }

    protected open fun trackPrepaidEvent(
        screenName: String,
        category: String,
        label: String,
        action: String,
        eventSource: String
    ) {

        analyticsManager.trackEventWithCategory(
            screenName,
            category,
            label,
            action,
            eventSource,
            "Prepaid"
        )
    }

    private fun routeCarouselBanner(item: CarouselBannerItem) {
        // The request model needs both link and link type; if either is missing, model is null and
        // no request is sent.
        if (item.isTokenRequired) {
            // Token-protected links are resolved through the token service before opening
            val model = item.bannerLink?.let { bannerLink ->
                item.bannerLinkType?.let {
                    WhatsHotTokenModel(
                        bannerLink,
                        it,
                        item.bannerLinkSubType,
                        item.bannerIntegrationData
                    )
                }
            }
            // Each available token sends its own request, so with both tokens present two
            // resolutions start and each callback may open a URL.
            prepaidToken?.let { token ->
                model?.let{ sendPrepaidRequest(token, model) }
            }

            postpaidToken?.let { token ->
                model?.let{ sendPostpaidRequest(token, model) }
            }
        } else {
            // Returns before opening anything when the link or the link type is missing.
            val model = WhatsHotTokenModel(
                item.bannerLink ?: return,
                item.bannerLinkType ?: return,
                item.bannerLinkSubType,
                item.bannerIntegrationData
            )

            model.bannerLink?.let {
                navigator.openUrl(
                    UpdatedUrlModel(
                        it, model
                    )
                )
            }
        }
    }

    private fun sendPostpaidRequest(token: MicroserviceToken, model: WhatsHotTokenModel) {
        // Nothing is sent without integration data, which forms the request body together with the
        // link. The callback keeps the model and token for navigation.
        model.bannerIntegrationData?.let {
            launchMicroserviceTokenWithTiming(
                application2,
                WhatsHotTokenUseCase(
                    dataManager,
                    token,
                    WhatsHotTokenBody(model.bannerLink, it)
                ), UrlCallback(model, token)
            )
        }
    }

    private fun sendPrepaidRequest(token: MicroserviceToken, model: WhatsHotTokenModel) {
        model.bannerIntegrationData?.let {
            launchMicroserviceTokenWithTiming(
                application2,
                WhatsHotTokenUseCase(
                    dataManager,
                    token,
                    WhatsHotTokenBody(model.bannerLink, it)
                ), UrlCallback(model, token)
            )
        }
    }

    private fun routePopUpBanner(model: PopUpBanners) {
        // Pop-ups never use token resolution. They open directly when both link and link type
        // exist, and otherwise nothing happens.
        val elementModel = model.bannerLink?.let { bannerLink ->
            model.bannerLinkType?.let {
                WhatsHotTokenModel(
                    bannerLink,
                    it,
                    model.bannerLinkType,
                    ""
                )
            }
        }
        elementModel?.bannerLink?.let { navigator.openUrl(UpdatedUrlModel(it, elementModel)) }

    }

    /**
     * Takes the resolved value from the token use case as the final URL and opens it together with
     * the original link model, which keeps the link details.
     */
    inner class UrlCallback(private val urlModel: UrlModel, token: MicroserviceToken) :
        TokenPresenter<Any?>(this@WhatsHotViewModel, token, positionState) {
        override fun onResult(elementModel: Any?) {
            onUrlReceived(elementModel as String)
        }

        fun onUrlReceived(data: String) {
            navigator.openUrl(UpdatedUrlModel(data, urlModel))
        }
    }
}
