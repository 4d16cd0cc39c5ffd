/*
 * Drives the shop screen: a prepaid token loads the credit balance, a postpaid token loads the
 * account detail, and either result then requests the shop list for that account's plan. The list
 * callback publishes visible shops to shopsLiveData, sets emptyLiveData, and may open a shop whose
 * id matches a number taken from a shop-page deep link. Tapping a shop logs analytics, then opens
 * it directly, fetches an SSO redirect URL first, or shows an app-update prompt when it is not
 * eligible. Errors and API violations from the balance and list calls set emptyLiveData to true.
 */
package shop

import analytics.AnalyticsTracker
import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.analytics.PageRoute
import app.base.ConfigurableViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.home.PostpaidAccountDetailUseCase
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.ShopModel
import my.com.selmezo.hotlink.model.getVisibleShops
import my.com.selmezo.hotlink.network.ApiViolation
import shop.item.ShopItemNavigator
import java.util.Locale

class ShopViewModel(context: Application,
                    dataManager: ApiFacade,
                    val analyticsManager: AnalyticsTracker
) : ConfigurableViewModel(context, dataManager), ShopItemNavigator {

    lateinit var shopModel: ShopModel
    /**
     * Zero-based position of the last tapped shop; analytics report it one-based in slotName.
     */
    private var slotIndex = 0
    /**
     * Only the prepaid balance callback sets this, so a postpaid session keeps its earlier value,
     * 0 at first; it is sent with SSO URL requests.
     */
    var ratePlanId = 0
    override lateinit var navigator: ShopNavigator
    /**
     * Shop id asked for by a shop-page deep link, or -1 when there is none; it is used and reset
     * each time a shop list arrives.
     */
    private var selectedIndex = -1
    var slotLiveData = MutableLiveData(0)
        private set
    var emptyLiveData = MutableLiveData(false)
        private set
    val shopsLiveData = MutableLiveData<List<ShopModel>>()
    /**
     * Both are rebuilt by showShopDetail before any click tracking reads slotName.
     */
    private var screenName2 = ""
    private var slotName = ""


    private fun clearSelectedIndex() {
        selectedIndex = -1;
    }
    fun getTrackingScreen() : String {
        return "New Shop";
    }

    fun getTrackingCategory() : String {
        return "Shop - Category";
    }

    override fun getCategory(): String = getTrackingCategory()

    override fun onPrepaidToken(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(this,
            getApplication2(),
            CreditBalanceUseCase(
                getDataManager(),
                token
            ), ShopBalanceCallback(token))
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(this,
            getApplication2(),
            PostpaidAccountDetailUseCase(getDataManager(), token),
            PostpaidCallback(navigator, token))
    }

    /**
     * Records the number only for the shop page route, so the next loaded list can open that shop;
     * it returns false in every case.
     */
    override fun handlePathWithNumber(path: String, number: Int) : Boolean {
        if (path == PageRoute.SHOP_PAGE.path) {
            selectedIndex = number;
        }
        return false;
    }

    fun onBackClicked(view: View) {
        navigator.navigateBack();
    }

    /**
     * Stores the tapped shop and its position so showShopDetail and the tracking helpers can read
     * them.
     */
    override fun onShopItemClick(shopModel: ShopModel, index: Int) {
        this.shopModel = shopModel;
        this.slotIndex = index;
        AnalyticsEvents.logPromotionClick(
            "lifestyle_promotion",
            "Lifestyle",
            "Click Lifestyle Promotion",
            shopModel.title ?: "",
            shopModel.id.toString(),
            shopModel.title ?: ""
        )
        showShopDetail();
    }


    private fun showShopDetail() {
        // isSsoRequired is nullable; only an explicit true sends the tap through the SSO URL
        // fetch.
        val ssoRequired = shopModel.isSsoRequired == true;
        screenName2 = String.format(Locale.getDefault(),  "Shop - %1\$s", shopModel.title);
        // Slots are one-based: index 0 becomes "Slot 1".
        slotName = String.format("Slot %1\$s", (slotIndex + 1).toString());
        if (getPrepaidToken() != null) {
            // The format string has no placeholder, so the action is just "Click"
            trackPrepaidClick(getTrackingScreen(), getTrackingCategory(), screenName2, String.format("Click", "banner"), "Lifestyle")
        }
        // A session holding both tokens logs both events; the postpaid one is skipped when the
        // user has no uuid.
        if (getPostpaidToken() != null) {
            getPostpaidToken()?.user?.uuid?.let {
                trackPostpaidClick(getTrackingScreen(), getTrackingCategory(), screenName2, String.format("Click", "banner"), "Lifestyle", it)
            }
        }
        if (shopModel.isEligible) {
           if (ssoRequired) {
               // The prepaid token wins; with neither token the tap does nothing further.
               val token = getPrepaidToken()
                   ?: getPostpaidToken();
               token?.let { loadShopUrl(it, ratePlanId, shopModel) }
            } else {
               navigator.openShop(shopModel);
            }
        } else {
            // Null title or message is passed as an empty string.
            navigator.showAppUpdate(shopModel.appUpdateTitle ?: "", shopModel.appUpdateMsg ?: "");
        }
    }

    /**
     * The shop opens only after ShopRedirectCallback stores the returned URL on the model.
     */
    private fun loadShopUrl(token: MicroserviceToken,
                            ratePlanId: Int?,
                            model: ShopModel) {
        launchMicroserviceTokenWithTiming(this,
            getApplication2(),
            ShopUrlUseCase(getDataManager(), token, ratePlanId, model),
            ShopRedirectCallback(token, model))
    }

    private fun loadShopByPlanId(
        dataManager: ApiFacade,
        token: MicroserviceToken,
        s: String,
        ratePlanId: Int?
    ) {
        launchMicroserviceTokenWithTiming(this,
            getApplication2(),
            ShopPlanUseCase(dataManager, token, s, ratePlanId),
            ShopListCallback(token))
    }

    /**
     * Sends the current slotName, the user uuid and a "Postpaid" segment; the prepaid variant
     * below sends an empty uuid and "Prepaid".
     */
    protected fun trackPostpaidClick(screenName: String, category: String, label: String, action: String, eventSource: String, uuid: String) {
        analyticsManager.trackEventWithMetrics(screenName, category, label, action, eventSource, slotName, uuid, "Postpaid");
    }

    protected fun trackPrepaidClick(screenName: String, category: String, label: String, action: String, eventSource: String) {
        analyticsManager.trackEventWithMetrics(screenName, category, label, action, eventSource, slotName, "", "Prepaid");
    }

    inner class PostpaidCallback(
        private val shopNavigator: ShopNavigator,
        override var token: MicroserviceToken) : PostpaidAccountPresenter(this@ShopViewModel, token, slotLiveData, getApplication2()) {

        /**
         * Barring shows a dialog but the shop list still loads; the plan is the billing offer id
         * as text, so a missing account detail sends "null", and no rate plan id is passed.
         */
        override fun onPostpaidAccount(data: PostpaidAccountDetail) {
            handleBarred(data);
            loadShopByPlanId(getDataManager(),
                token,
                data.accountDetail?.ratePlanBillingOfferId.toString(),
                null);
        }

        private fun handleBarred(data: PostpaidAccountDetail) {
            if (data.accountDetail?.isPostpaidBarred() == true) {
                shopNavigator.showPostpaidBarred();
            }
        }
    }

    inner class ShopBalanceCallback(token: MicroserviceToken) :
        ContextTokenPresenter(getApplication2(), token, this@ShopViewModel, slotLiveData) {
        override fun onCreditBalance(data: CreditBalance) {
            // Kept for later SSO requests; the grace-period dialog does not stop the list load
            // that follows.
            ratePlanId = data.accountInfo.ratePlanId;
            if (data.inGracePeriod()) {
                this@ShopViewModel.navigator.showGracePeriod(
                    context.getString(ResourceIdsPrimary2.gracePeriodTitle),
                    context.getString(ResourceIdsPrimary2.gracePeriodMessage)
                );
            }
            loadShopByPlanId(getDataManager(), token, data.accountInfo.pid.toString(), data.accountInfo.ratePlanId);
        }

        /**
         * Base handling runs first, then the screen is marked empty because no list request
         * follows.
         */
        override fun onError(e: Exception) {
            super.onError(e);
            emptyLiveData.value = true
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            super.showApiViolation(apiViolation)
            emptyLiveData.value = true
        }
    }

    inner class ShopRedirectCallback(override var token: MicroserviceToken,
                                     private val model: ShopModel) :
        TokenPresenter<String>(this@ShopViewModel, token, slotLiveData) {

        override fun onSuccess(data: String) {
            // The URL is written into the model itself, which openShop then receives.
            model.redirectionUrl = data;
            this@ShopViewModel.navigator.openShop(model);
        }
    }

    inner class ShopListCallback(override var token: MicroserviceToken) :
        TokenPresenter<List<ShopModel>>(this@ShopViewModel, token, slotLiveData) {

        override fun onSuccess(data: List<ShopModel>) {
            // Visible shops feed the list and the empty flag, but the deep-link match searches the
            // full unfiltered data.
            val visibleShops = getVisibleShops(data)
            shopsLiveData.setValue(visibleShops);
            selectShop(data, selectedIndex);
            emptyLiveData.value = visibleShops.isEmpty()
        }

        /**
         * Unlike the balance callback, these overrides skip super and report through the
         * navigator.
         */
        override fun onError(e: Exception) {
            navigator.showErrorDialog(getApplication2().getString(ResourceIdsPrimary2.errorMessage));
            emptyLiveData.value = true
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            navigator.showApiViolation(apiViolation)
            emptyLiveData.value = true
        }
    }

    /**
     * Opens each shop whose id equals index, e.g. index 5 with ids [3, 5] opens shop 5; -1 matches
     * only a shop with id -1. The index is reset afterwards so a later reload does not open it
     * again.
     */
    private fun selectShop(list: List<ShopModel>?, index: Int) {
        list?.forEach {
            if (it.id != null && it.id == index) {
                shopModel = it;
                showShopDetail();
            }
        }
        clearSelectedIndex();
    }
}
