package app.home

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import app.analytics.PageRoute
import app.base.AcquisitionNavigator
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import app.binding.adapters.SizeFormatter
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.deeplink.DataBalanceUseCase
import app.herobanner.ActionContract
import app.preferences.PreferenceStore
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary2
import app.whatshot.HomeContract
import app.whatshot.MsisdnTokenUseCase
import app.whatshot.PlanTokenUseCase
import app.whatshot.WhatsHotTokenUseCase
import my.com.selmezo.hotlink.ActionDirections
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.model.CarouselBannerItem
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.HP1STPayCarouselBannerItem
import my.com.selmezo.hotlink.model.HPEBillCarouselBannerItem
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidSO1
import my.com.selmezo.hotlink.model.SO1HPCRPCarouselBannerItem
import my.com.selmezo.hotlink.model.SO1HPDeviceCarouselBannerItem
import my.com.selmezo.hotlink.model.SO1HPK2DeviceCarouselBannerItem
import my.com.selmezo.hotlink.model.SO1HpDataRbtLatCarouselBannerItem
import my.com.selmezo.hotlink.model.SO1MISellCarouselBannerItem
import my.com.selmezo.hotlink.model.UpdatedUrlModel
import my.com.selmezo.hotlink.model.WhatsHotBanner
import my.com.selmezo.hotlink.model.WhatsHotTokenBody
import my.com.selmezo.hotlink.model.WhatsHotTokenModel
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * View model of the home screen. The home binding reads serviceStatus for its toolbar, the hero
 * banners for its slider and the What's Hot banners for its What's Hot list; a promo card shows
 * itself through showOfferLink.
 */
class HomeViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager) {

    /**
     * An offer the home screen links to: its title, the deeplink it opens and its banner.
     */
    data class OfferLink(val title: String, val deeplink: String, val bannerRes: Int)

    private val serviceStatusLive = MutableLiveData(false)
    private val heroBannersLive = MutableLiveData<List<CarouselBannerItem>>()
    private val whatsHotBannersLive = MutableLiveData<List<CarouselBannerItem>>()
    private val ratePlanNameLive = MutableLiveData("")
    private val loadingState = MutableLiveData(0)
    private val balanceLive = MutableLiveData<CharSequence>()
    private val dataBalanceLive = MutableLiveData<CharSequence>()

    /**
     * The postpaid account the SO1 offers were loaded for; null on a prepaid line.
     */
    var accountDetail: PostpaidAccountDetail? = null
        private set

    /**
     * The last offer a promo card showed; null until one does.
     */
    val offerLink = MutableLiveData<OfferLink?>()

    /**
     * This must be set before a token arrives, or the lateinit access throws. The screen also
     * handles the banner and offer taps of the slider and the What's Hot list.
     */
    private lateinit var screenNavigator: HomeContract
    private lateinit var heroBannerNavigator: ActionContract
    override val navigator: AcquisitionNavigator get() = screenNavigator

    fun <N> setNavigator(navigator: N) where N : HomeContract, N : ActionContract {
        this.screenNavigator = navigator
        this.heroBannerNavigator = navigator
    }

    // The binding reads these before the screen may have set itself; null until it does.
    fun getWhatsHotNavigator(): HomeContract? =
        if (::screenNavigator.isInitialized) screenNavigator else null

    fun getHeroBannerNavigator(): ActionContract? =
        if (::heroBannerNavigator.isInitialized) heroBannerNavigator else null

    /**
     * True once a signed-in line answers with a token; the toolbar then shows its status image.
     */
    fun getServiceStatus(): LiveData<Boolean> = serviceStatusLive

    fun getHeroBanners(): LiveData<List<CarouselBannerItem>> = heroBannersLive

    fun getWhatsHotBanners(): LiveData<List<CarouselBannerItem>> = whatsHotBannersLive

    /**
     * The line's rate plan, which the banner taps report to analytics.
     */
    fun getRatePlanName(): LiveData<String> = ratePlanNameLive

    fun getLoadingState(): MutableLiveData<Int> = loadingState

    /**
     * What the balance line shows: a prepaid line's credit, a postpaid line's account number.
     */
    fun getBalance(): LiveData<CharSequence> = balanceLive

    /**
     * A prepaid line's data balance: its unlimited text, or the size left.
     */
    fun getDataBalance(): LiveData<CharSequence> = dataBalanceLive

    fun showOfferLink(title: String, deeplink: String, bannerRes: Int) {
        offerLink.value = OfferLink(title, deeplink, bannerRes)
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        serviceStatusLive.value = true
        launchMicroserviceTokenWithTiming(
            application,
            CreditBalanceUseCase(dataManager, token),
            CreditBalanceCallback(token)
        )
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        serviceStatusLive.value = true
        launchMicroserviceTokenWithTiming(
            application,
            PostpaidAccountDetailUseCase(dataManager, token),
            PostpaidAccountCallback(token)
        )
    }

    /**
     * A What's Hot banner whose link needs a token: the token service returns the URL to open,
     * which keeps the banner's link type. Without integration data nothing is requested.
     */
    fun openTokenLink(tokenModel: WhatsHotTokenModel) {
        val token = getPrepaidToken() ?: getPostpaidToken() ?: return
        tokenModel.bannerIntegrationData?.let {
            launchMicroserviceTokenWithTiming(
                application,
                WhatsHotTokenUseCase(dataManager, token, WhatsHotTokenBody(tokenModel.bannerLink, it)),
                TokenUrlCallback(tokenModel, token)
            )
        }
    }

    /**
     * A link that DeeplinkRouter sends home opens the screen its path names, where the app has
     * one; other paths leave home as it is.
     */
    override fun handlePathWithUri(path: String, uri: Uri): Boolean {
        screenNavigator.openLinkedScreen(when (path) {
            PageRoute.TOPUP_URL.path -> ActionOnlyNavDirections(ResourceIds.action_to_topup)
            PageRoute.TOPUP_TICKET_URL.path -> ActionOnlyNavDirections(R.id.topUpTicketFragment)
            PageRoute.SHARE_A_TOPUP.path -> ActionOnlyNavDirections(R.id.actionGlobalShareATopUpFragment)
            PageRoute.ASK_A_TOPUP.path -> ActionOnlyNavDirections(R.id.top_up_friend)
            PageRoute.SOS.path -> ActionOnlyNavDirections(R.id.top_up_sos)
            PageRoute.PAY_BILL.path -> Directions.actionGlobalBillFragment(true)
            PageRoute.EBILL.path -> ActionDirections(R.id.eBillFragment, Bundle())
            PageRoute.DIRECT_DEBIT.path -> ActionOnlyNavDirections(ResourceIds.action_my_bill_to_nav_payment)
            PageRoute.QUICK_LINKS.path -> ActionOnlyNavDirections(R.id.quickLinksMoreFragment)
            PageRoute.HAPPY_HOUR_PAGE.path -> ActionOnlyNavDirections(R.id.happyHourFragment)
            PageRoute.FREE_BOOSTER_PAGE.path -> ActionOnlyNavDirections(R.id.renroToFragment)
            PageRoute.UNLIMITED_YOUTUBE_PAGE.path -> ActionOnlyNavDirections(R.id.unlimitedYoutubeFragment)
            else -> return false
        })
        return true
    }

    private inner class CreditBalanceCallback(token: MicroserviceToken) :
        ContextTokenPresenter(application, token, this@HomeViewModel, loadingState) {

        // The banners are asked for the line's plan: its product id and rate plan id.
        override fun onCreditBalance(data: CreditBalance) {
            balanceLive.value = PriceFormatter.formatBalance(application, data)
            ratePlanNameLive.value = data.accountInfo.ratePlanName
            // Kept as the other credit callbacks keep it: the pass purchase (its pid) and the promo card read it.
            PreferenceStore.putString(application, "accountInfo", Json.encodeToString(data.accountInfo))
            // The promo card is offered as soon as the line's account is known.
            PromoCardFactory().createCard(data.accountInfo).show(this@HomeViewModel)
            launchMicroserviceTokenWithTiming(
                application,
                DataBalanceUseCase(dataManager, token, data.accountInfo.ratePlanId),
                DataBalanceCallback(token)
            )
            launchMicroserviceTokenWithTiming(
                application,
                MsisdnTokenUseCase(dataManager, data.accountInfo.pid, token, token.msisdn(), data.accountInfo.ratePlanId),
                WhatsHotBannerCallback(token)
            )
        }
    }

    private inner class DataBalanceCallback(token: MicroserviceToken) :
        TokenPresenter<DataBalance>(this@HomeViewModel, token, loadingState) {

        override fun onSuccess(response: DataBalance) {
            dataBalanceLive.value = response.balanceText?.takeIf { it.isNotEmpty() }
                ?: SizeFormatter.formatSpanned(application, response.balance)
        }
    }

    private inner class WhatsHotBannerCallback(token: MicroserviceToken) :
        TokenPresenter<List<WhatsHotBanner>>(this@HomeViewModel, token, loadingState) {

        override fun onSuccess(response: List<WhatsHotBanner>) {
            heroBannersLive.value = response.flatMap { it.heroBanners.orEmpty() }
            whatsHotBannersLive.value = response.flatMap { it.banners.orEmpty() }
        }
    }

    private inner class PostpaidAccountCallback(token: MicroserviceToken) :
        PostpaidAccountPresenter(this@HomeViewModel, token, loadingState, application) {

        override fun onPostpaidAccount(postpaidAccountDetail: PostpaidAccountDetail) {
            accountDetail = postpaidAccountDetail
            balanceLive.value = postpaidAccountDetail.accountDetail?.accountNo.orEmpty()
            ratePlanNameLive.value = postpaidAccountDetail.accountDetail?.ratePlanName.orEmpty()
            launchMicroserviceTokenWithTiming(
                application,
                PlanTokenUseCase(dataManager, token, application.getString(ResourceIdsPrimary2.channelName)),
                PostpaidOffersCallback(token, postpaidAccountDetail)
            )
        }
    }

    /**
     * A postpaid line's What's Hot banners are its SO1 offers: the hero-placed ones go to the
     * slider, the rest to the list.
     */
    private inner class PostpaidOffersCallback(token: MicroserviceToken, private val detail: PostpaidAccountDetail) :
        TokenPresenter<PostpaidSO1>(this@HomeViewModel, token, loadingState) {

        override fun onSuccess(response: PostpaidSO1) {
            val offers = response.offerList.orEmpty()
            heroBannersLive.value = offers.filter { it.isHeroBanner() }.mapNotNull { offerBanner(it, detail) }
            whatsHotBannersLive.value = offers.filterNot { it.isHeroBanner() }.mapNotNull { offerBanner(it, detail) }
        }
    }

    private inner class TokenUrlCallback(private val tokenModel: WhatsHotTokenModel, token: MicroserviceToken) :
        TokenPresenter<Any?>(this@HomeViewModel, token, loadingState) {

        override fun onResult(data: Any?) {
            (data as? String)?.let { screenNavigator.openUrl(UpdatedUrlModel(it, tokenModel)) }
        }
    }

    /**
     * The banner of one SO1 offer, typed by its offer category; an offer of another category, or
     * one whose category needs an eligible offer and has none, gets no banner.
     */
    private fun offerBanner(offer: PostpaidSO1.CynoRa, detail: PostpaidAccountDetail): CarouselBannerItem? {
        val info = offer.campaignOfferInfo
        val image = info?.campaignBanner ?: offer.eligibleOffer?.firstOrNull()?.imageUrl.orEmpty()
        val title = info?.offerShortName.orEmpty()
        val linkType = offer.urlType.orEmpty()
        val link = offer.deeplink.orEmpty()
        val code = info?.campaignCd.orEmpty()
        val shortName = info?.offerShortName.orEmpty()
        val longName = info?.offerLongName.orEmpty()
        val longName2 = info?.offerLongName2.orEmpty()
        val banner = info?.campaignBanner.orEmpty()
        val coID = info?.coID.orEmpty()
        val tnc = offer.tnc?.url.orEmpty()
        val category = info?.offerCategory.orEmpty()
        when {
            offer.isHPDevice() -> return SO1HPDeviceCarouselBannerItem(image, title, linkType, link, offer)
            offer.isSo1MISell() -> return SO1MISellCarouselBannerItem(image, title, linkType, link, offer)
            offer.isHPEBill() -> return HPEBillCarouselBannerItem(image, title, linkType, link, offer)
        }
        val eligible = offer.eligibleOffer?.firstOrNull() ?: return null
        return when {
            offer.isHPCRP() -> SO1HPCRPCarouselBannerItem(image, title, linkType, link, code, eligible, detail,
                shortName, longName, longName2, banner, coID, tnc, category, offer)
            offer.isHPK2Device() -> SO1HPK2DeviceCarouselBannerItem(image, title, linkType, link, code, eligible, detail,
                shortName, longName, longName2, coID, tnc, offer, category)
            offer.isHPDataLat() || offer.isHPRbtLat() -> SO1HpDataRbtLatCarouselBannerItem(image, title, linkType, link, code,
                eligible, detail, shortName, longName, longName2, banner, coID, tnc, category, offer)
            offer.isHP1STPay() -> HP1STPayCarouselBannerItem(image, title, linkType, link, code, eligible, detail,
                shortName, longName, longName2, banner, coID, tnc, category, offer)
            else -> null
        }
    }
}
