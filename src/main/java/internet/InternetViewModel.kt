/*
 * Drives the internet tab, choosing a prepaid or a postpaid chain of network calls from whichever
 * token the base class supplies. Prepaid runs credit balance, then data balance, then SO1 offers,
 * then product groups, with each callback starting the next request. Postpaid runs the data
 * answer, then account detail, then rate plan billing. Results land in the LiveData fields for the
 * fragment to observe, and deeplink, voucher and boid values saved beforehand decide which product
 * or group the navigator opens once data arrives. Failure paths end the refresh and often continue
 * the chain with partial data.
 */
package internet

import app.analytics.InsiderTracker
import app.analytics.PageRoute
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.SizeFormatter
import app.binding.adapters.launchMicroserviceTokenUnit
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.binding.adapters.relativeSizeRange
import app.callback2.CacheClearer
import app.callback2.ContextTokenPresenter
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenActionPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.deeplink.AccountDetailRequest
import app.deeplink.DataBalanceUseCase
import app.home.PostpaidAccountDetailUseCase
import java.util.Locale
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import lastpurchase.OnLastPurchaseSelectedListener
import app.microservice.RangeTokenUseCase
import app.microservice.RatePlanTokenUseCase
import my.com.selmezo.hotlink.model.AccountInfo
import my.com.selmezo.hotlink.model.AdditionalProducts
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.LastPurchase
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.OfflineMessage
import my.com.selmezo.hotlink.model.PostProductGroup
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidDataBalance
import my.com.selmezo.hotlink.model.PrepaidProductData
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.ScmsPromotionRedeemRequest
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.Vouchers
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.maxishotlinkui.ui.internet.InternetFragment
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.preferences.getSpacingType
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.support.usecase.SupportDetailUseCase
import topup.OnTopUpOfferClickListener
import topup.TopUpRedeemUseCase
import analytics.AnalyticsTracker
import app.util.warmUpCache

/**
 * Also listens for top-up offer clicks and last-purchase picks; a top-up purchase reloads credit
 * balance and SO1 offers but skips product groups.
 */
class InternetViewModel(context: Application,
                        dataManager: ApiFacade,
                        private val analyticsManager: AnalyticsTracker) : BaseViewModel(context, dataManager), OnTopUpOfferClickListener, OnLastPurchaseSelectedListener {
    val postpaidFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val swipeEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val internetTutorialPending: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Tab to show, set together with productGroupSelected by the deeplink paths; may become null
     * when a deeplink code matches nothing.
     */
    val groupIndex: MutableLiveData<Int?> = MutableLiveData(0)
    var productGroupSelected = false
    /**
     * Count read by showShimmerEffect, which shows the shimmer while it is above zero; most
     * presenters below receive it as their loading value.
     */
    val productLoading: MutableLiveData<Int?> = MutableLiveData(0)
    val balanceLoading: MutableLiveData<Int?> = MutableLiveData(0)
    val balanceText: MutableLiveData<CharSequence?> = MutableLiveData()
    private var pendingItem: MutableLiveData<Any?> = MutableLiveData()

    var hasTopUpOffer: MutableLiveData<Boolean?> = MutableLiveData()
    var acceptedTopUpOfferDescription: MutableLiveData<String?> = MutableLiveData()
    val productFailure: MutableLiveData<Boolean?> = MutableLiveData(false)
    val offerTitle: MutableLiveData<CharSequence?> = MutableLiveData()

    val shopOffline: MutableLiveData<Boolean?> = MutableLiveData(false)
    var offlineMessage: MutableLiveData<OfflineMessage?> = MutableLiveData()

    /**
     * Product id from a deeplink; 0 means none, and any other value makes the product-group
     * callbacks look for that product.
     */
    private var deeplinkProductId: MutableLiveData<Int?> = MutableLiveData(0)

    /**
     * Product-group code from a deeplink or the fragment args; an empty or null value skips the
     * group lookup.
     */
    private var deeplinkCode: MutableLiveData<String?> = MutableLiveData("")
    /**
     * Passed on to the navigator in bindPrepaidProducts, with -1 when unset.
     */
    private var so1BannerOrder: MutableLiveData<Int?> = MutableLiveData(-1)
    var voucher: MutableLiveData<Vouchers.Voucher?> = MutableLiveData()
    /**
     * An empty string means no boid; any other value, null included, is looked up in product
     * groups and SO1 offers.
     */
    private var boid: MutableLiveData<String?> = MutableLiveData("")
    val accountInfo: MutableLiveData<AccountInfo?> = MutableLiveData()

    override lateinit var navigator: InternetNavigator

    val dataBalance: MutableLiveData<DataBalance?> = MutableLiveData()
    val prepaidProductData: MutableLiveData<PrepaidProductData?> = MutableLiveData()
    val postProductGroup: MutableLiveData<PostProductGroup?> = MutableLiveData()
    val hasYouthPlan = MutableLiveData<Boolean?>(false)
    /**
     * Holds the rate plan id from the credit balance answer and is used both as the range start
     * and as the rate plan id of a top-up redeem.
     */
    val rangeStart: MutableLiveData<Int?> = MutableLiveData(0)
    /**
     * Set to 1 when a prepaid token binds the view and to 0 after product groups load, then sent
     * with each range and support detail request.
     */
    var endIndex = 0
    val postpaidUnavailable: MutableLiveData<Boolean?> = MutableLiveData(false)
    val postpaidNoLegend: MutableLiveData<Boolean?> = MutableLiveData(false)
    val postpaidHeading: MutableLiveData<String?> = MutableLiveData("")
    val hasTopUpOffers: MutableLiveData<Boolean?> = MutableLiveData(false)
    val topUpTabIndex: MutableLiveData<Int?> = MutableLiveData(0)
    var maintenanceTitle: MutableLiveData<String?> = MutableLiveData("")

    var topUpOffers = MutableLiveData<List<SegmentOfOne.TopUpOffer>?>()

    val ratePlanName: MutableLiveData<String?> = MutableLiveData("")
    val lastPurchases: MutableLiveData<List<LastPurchase>?> = MutableLiveData()

    /**
     * Maps postpaid to 1 and prepaid to 2.
     */
    val postpaidTabLabel = postpaidFlag.map { input -> if (input) 1 else 2 }

    val registerDone: MutableLiveData<Boolean?> = MutableLiveData(false)

    val pullRefreshShown = MutableLiveData(false)

    /**
     * A prepaid token also clears the cached SO1 offers first, so the chain starting in
     * onPrepaidToken fetches them anew.
     */
    override fun onViewBound(view: View) {
        handlePullToRefreshShown()
        getPrepaidToken()?.also {
            CacheClearer(application).clear("/api/v3.0/so1/offer#")
            endIndex = 1
            onPrepaidToken(it)
        }

        getPostpaidToken()?.also {
            onPostpaidToken(it)
        }
    }

    /**
     * Requests product groups between rangeStart (0 when unset) and endIndex; the SO1 result rides
     * along so failure can still show offers.
     */
    fun loadRangeTokenData(token: MicroserviceToken, creditBalance: CreditBalance, dataBalance: DataBalance?, segmentOfOne: SegmentOfOne?) {
        launchMicroserviceTokenWithTiming(application, RangeTokenUseCase(dataManager, token, rangeStart.value
                ?: 0, endIndex), ProductGroupsCallback(creditBalance, dataBalance, segmentOfOne, token))
    }

    /**
     * Unchecked cast; a navigator of any other type throws ClassCastException.
     */
    fun getFragmentInstance(): InternetFragment {
        // The internet screen is its own navigator.
        return navigator as InternetFragment
    }

    /**
     * Counts a number change only while the reloadInternetTab preference is false; setMsisdn
     * resets that flag before storing the new number.
     */
    override fun isMsisdnChanged(): Boolean {
        return super.isMsisdnChanged() && !PreferenceStore.getBoolean2(application, "reloadInternetTab", false)
    }

    override fun setMsisdn(msisdn: String) {
        PreferenceStore.putBoolean2(application, "reloadInternetTab", false)
        super.setMsisdn(msisdn)
    }

    /**
     * Fetches SO1 offers for the current rate plan and balance; b is handed to the callback, where
     * true stops it from loading product groups afterward.
     */
    fun loadSupportDetail(creditBalance: CreditBalance, dataBalance: DataBalance?, token: MicroserviceToken, b: Boolean) {
        launchMicroserviceTokenWithTiming(application, SupportDetailUseCase(dataManager, rangeStart.value
                ?: 0, token, creditBalance.balance, endIndex), SegmentOfOneCallback(acceptedTopUpOfferDescription, creditBalance, dataBalance, token, b))
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        postpaidFlag.value = true
        loadAccountDetail(token)
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        postpaidFlag.value = false
        loadCreditBalanceAndData(token)
    }

    /**
     * Handles only the product page path and returns false in every case, as do the two handlers
     * below.
     */
    override fun handlePathWithNumber(path: String, number: Int): Boolean {
        if (path == PageRoute.PRODUCT_PAGE.path) {
            deeplinkProductId.value = number
        }
        return false
    }

    override fun handlePathWithParameter(path: String, parameter: String): Boolean {
        if (path == PageRoute.INTERNET.path) {
            deeplinkCode.value = parameter
        }
        return false
    }

    /**
     * The product page opens group 1 and the shop others page group 2, marking a group as chosen
     * by deeplink.
     */
    override fun handlePathWithUri(path: String, uri: Uri): Boolean {
        if (path == PageRoute.PRODUCT_PAGE.path) {
            showPrepaidFlagIndex(1)
        } else if (path == PageRoute.SHOP_OTHERS_PAGE.path) {
            showPrepaidFlagIndex(2)
        }

        return false
    }

    /**
     * Loads the shop message first so offline state is known before the balance callback checks
     * it; a null voucher in args keeps any voucher already set.
     */
    fun setDeeplinkArgs(args: InternetFragmentArgs) {
        loadShopMessage()
        so1BannerOrder.value = args.so1BannerOrder
        deeplinkCode.value = args.code
        boid.value = args.boid

        if (args.voucher != null) {
            voucher.value = args.voucher
        }
    }

    /**
     * Handles the SO1 answer; each branch clears the refresh or fills offer fields, and when b is
     * false every outcome goes on to load product groups.
     */
    inner class SegmentOfOneCallback(private val acceptedTopUpOfferDescription: MutableLiveData<String?>, private val creditBalance: CreditBalance, private val dataBalance: DataBalance?, token: MicroserviceToken, private val b: Boolean) : TokenPresenter<SegmentOfOne>(this@InternetViewModel, token, productLoading) {

        // Not a presenter member: the launchers report an empty body through onError.
        fun onEmpty() {
            this@InternetViewModel.navigator.onRefreshComplete()
        }

        /**
         * Same steps as onError: empty the offer fields, load product groups without SO1 data, end
         * the refresh and log the failure.
         */
        override fun showApiViolation(apiViolation: ApiViolation) {
            clearProductState()
            if (!b)
                loadRangeTokenData(token, creditBalance, dataBalance, null)
            this@InternetViewModel.navigator.onRefreshComplete()
            AnalyticsEvents.logInternetFailure("internet_failure", "Internet", "Internet Failure", "Hotlink MU API Failed")
        }

        override fun onError(exception: Exception) {
            clearProductState()
            if (!b)
                loadRangeTokenData(token, creditBalance, dataBalance, null)
            this@InternetViewModel.navigator.onRefreshComplete()
            AnalyticsEvents.logInternetFailure("internet_failure", "Internet", "Internet Failure", "Hotlink MU API Failed")
        }

        /**
         * Offers get the response targetSys before they are wrapped as last purchases, so each
         * LastPurchase carries it.
         */
        override fun onSuccess(data: SegmentOfOne) {
            this@InternetViewModel.productFailure.value = false
            val topUpImages = data.topUpImages
            val lastPurchases: MutableList<LastPurchase> = ArrayList()

            // Runs over every offer; one whose order is 0 also triggers the Insider view event.
            data.offers?.forEachIndexed { _, offer ->
                offer.targetSys = data.targetSys
                if (offer.order == 0)
                    InsiderTracker.trackSixthOfferView(application)
            }

            // Only offers whose typeLastPurchase is so1, in any letter case, become recent
            // purchases.
            data.offers?.forEach {
                if (it.typeLastPurchase.equals("so1", true)) {
                    it.targetSys = data.targetSys
                    lastPurchases.add(LastPurchase(it))
                }
            }

            this@InternetViewModel.lastPurchases.value = lastPurchases
            // Product groups load only after the offers are parsed, so ProductGroupsCallback gets
            // this SO1 result.
            if (!b)
                loadRangeTokenData(token, creditBalance, dataBalance, data)

            this@InternetViewModel.maintenanceTitle.value = data.maintenance?.title

            val topUpOffers = data.topUpOffers

            topUpOffers?.also {
                this@InternetViewModel.hasTopUpOffers.value = !it.isEmpty()
                this@InternetViewModel.topUpOffers.value = it

                if (!it.isEmpty()) {
                    // Flags an offer already taken; the call also writes its cleaned description
                    // into acceptedTopUpOfferDescription.
                    this@InternetViewModel.hasTopUpOffer.value = topUpOferMatch(it)
                }

                // With no taken offer, images are assigned in turn: three images over five offers
                // give images 0, 1, 2, 0, 1.
                if (!topUpImages.isNullOrEmpty() && !topUpOferMatch(it)) {
                    it.forEachIndexed { index, offer ->
                        offer.backgroundImage = topUpImages[index % topUpImages.size] // just rotate the images
                    }
                }
            }
        }

        /**
         * Finds the first offer with a counter above zero, joins its description parts and strips
         * the removed-text resource in any case; returns whether one was found.
         */
        private fun topUpOferMatch(topUpOffers: List<SegmentOfOne.TopUpOffer>): Boolean {
            val topUpOffer = topUpOffers.find { it.counter > 0 }
            topUpOffer?.also { offer ->
                acceptedTopUpOfferDescription.value = offer.offerDescription?.joinToString("")?.replace(
                        application.resources.getString(ResourceIdsPrimary2.offer_description_removed_text), "", true)
            }

            return topUpOffer != null
        }
    }

    /**
     * Runs after a top-up purchase re-reads credit balance; it passes the data balance already
     * held, not a new one.
     */
    inner class AccountInfoCallback(override var token: MicroserviceToken, private val b: Boolean) : TokenPresenter<CreditBalance>(this@InternetViewModel, token, balanceLoading) {

        override fun onSuccess(data: CreditBalance) {
            ratePlanName.value = data.accountInfo.ratePlanName
            loadSupportDetail(data, dataBalance.value, token, b)
        }
    }

    /**
     * First prepaid callback; it fills account and balance fields and decides whether the chain
     * goes on to data balance.
     */
    inner class CreditBalanceCallback(token: MicroserviceToken) : ContextTokenPresenter(application, token, this@InternetViewModel, balanceLoading) {

        override fun onCreditBalance(data: CreditBalance) {
            accountInfo.value = data.accountInfo

            // The formatted amount is upper-cased for the default locale, then relativeSizeRange
            // is applied to characters 0 until 2 with 0.7f.
            balanceText.value = context.getString(app.resources2.R.string.amount_fmt, data.amountInRinggit).uppercase(
                    Locale.getDefault()).relativeSizeRange(0, 2, 0.7f)

            // Saved before data balance loads, since range, support detail and top-up requests
            // read it.
            rangeStart.value = data.getRatePlanId()

            // When no offline message has been loaded, the shop is treated as online and data
            // balance is loaded.
            offlineMessage.value.let {
                if (it?.active != false)
                    loadDataBalance(data, token)
                else {
                    // An explicit inactive message stops the chain here: no data balance, SO1 or
                    // product groups load, and the offline text becomes the offer title.
                    shopOffline.value = true

                    this@InternetViewModel.navigator.onRefreshComplete()

                    onEmptyOfferView()
                }
            }
        }

        override fun onError(exception: Exception) {
            super.onError(exception)
            this@InternetViewModel.navigator.onRefreshComplete()
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            super.showApiViolation(apiViolation)
            this@InternetViewModel.navigator.onRefreshComplete()
        }
    }

    private fun loadDataBalance(creditBalance: CreditBalance, token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(application, DataBalanceUseCase(dataManager, token, creditBalance.getRatePlanId()), DataBalanceCallback(creditBalance, token))
    }

    private fun loadCreditBalanceAndData(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(application, CreditBalanceUseCase(dataManager, token), CreditBalanceCallback(token))
    }

    /**
     * Loads support detail on every outcome, passing null data balance on failure, so SO1 offers
     * and product groups still load.
     */
    inner class DataBalanceCallback(private val creditBalance: CreditBalance, override var token: MicroserviceToken) : TokenPresenter<DataBalance>(this@InternetViewModel, token, productLoading) {

        override fun onSuccess(data: DataBalance) {
            dataBalance.value = data
            // True only when the data has a base pass and the held account has a youth plan; a
            // missing account gives false.
            hasYouthPlan.value = data.hasBasePass() && accountInfo.value?.hasYouthPlan() == true
            loadSupportDetail(creditBalance, data, token, false)
        }

        /**
         * Ends the refresh at once, though support detail and product loading still follow.
         */
        override fun onError(exception: Exception) {
            this@InternetViewModel.navigator.onRefreshComplete()
            loadSupportDetail(creditBalance, null, token, false)
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            this@InternetViewModel.navigator.onRefreshComplete()
            loadSupportDetail(creditBalance, null, token, false)
        }
    }

    /**
     * Resets the SO1-derived fields to empty so a failed SO1 load shows no stale offers.
     */
    fun clearProductState() {
        lastPurchases.value = emptyList()
        maintenanceTitle.value = ""
        hasTopUpOffers.value = false
        topUpOffers.value = emptyList()
        hasTopUpOffer.value = false
    }

    fun onPullToRefresh(view: View) {
        handlePullToRefreshShown()
    }

    /**
     * Records that pull-to-refresh has been used and hides its prompt; onPullToRefresh does only
     * this.
     */
    private fun handlePullToRefreshShown() {
        PreferenceStore.putBoolean2(application, "isInternetPullToRefreshShown", true)
        pullRefreshShown.value = false
    }

    /**
     * Last prepaid step: stores product data and runs the deeplink, boid and voucher selections
     * against it.
     */
    inner class ProductGroupsCallback(private val creditBalance: CreditBalance,
                                      private val dataBalance: DataBalance?, private val segmentOfOne: SegmentOfOne?, override var token: MicroserviceToken) : TokenPresenter<ProductGroups>(this@InternetViewModel, token, productLoading) {

        /**
         * With no SO1 top-ups and no offers, the tab is marked failed; otherwise SO1 content is
         * posted with null product groups. Both paths log the failure.
         */
        private fun reportFailure() {
            val topUps = segmentOfOne?.topUpOffers
            if (topUps.isNullOrEmpty()) {
                val offers = segmentOfOne?.offers
                if (offers.isNullOrEmpty()) {
                    productFailure.value = true
                    AnalyticsEvents.logInternetFailure("internet_failure", "Internet", "Internet Failure", "Product Group API Failed")
                    return
                }
            }
            prepaidProductData.value = PrepaidProductData(null, creditBalance, dataBalance, segmentOfOne)
            AnalyticsEvents.logInternetFailure("internet_failure", "Internet", "Internet Failure", "Product Group API Failed")
        }

        override fun onError(exception: Exception) {
            reportFailure()
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            reportFailure()
        }

        /**
         * Resets endIndex to 0 for later requests once one product-group load succeeds.
         */
        override fun onSuccess(data: ProductGroups) {
            endIndex = 0
            storeAdditionalProducts(data)
            // Sets groupIndex before prepaidProductData is posted, so observers of the product
            // data already see the deeplinked group.
            selectProductGroupDeepLink(data)
            prepaidProductData.value = PrepaidProductData(data, creditBalance, dataBalance, segmentOfOne)
            selectProductDeepLink(data)

            // Without a voucher, a boid opens the matching product; with one, both product groups
            // and SO1 offers are checked for a voucher match.
            val selectedVoucher = voucher.value
            if (selectedVoucher == null) {
                selectProductGroupBoid(data)
                return
            }
            selectVoucherProduct(data, selectedVoucher)
            handleSo1Voucher(segmentOfOne, selectedVoucher)
        }
    }

    /**
     * Any id other than 0 is searched, and the navigator opens the product only when one matches.
     */
    private fun selectProductDeepLink(productGroups: ProductGroups?) {
        if (deeplinkProductId.value != 0) {
            val product = productGroups?.getMatchingProductIdDeepLink(deeplinkProductId.value ?: 0)
            product?.also {
                navigator.onProductSelected(it)
            }
        }
    }

    /**
     * Runs only for a set boid; the matching product opens with the voucher and no SO1 offer.
     */
    private fun selectVoucherProduct(productGroups: ProductGroups, voucher: Vouchers.Voucher) {
        if (boid.value != "") {
            val product = productGroups.getMatchingBoid(boid.value)
            product?.also {
                navigator.onVoucherSelected(it, null, voucher)
            }
        }
    }

    /**
     * Opens an SO1 offer with the voucher when the offer costs at least the voucher minimum and
     * its category code is in the voucher's so1 list. A missing minimum counts as 0 and a missing
     * list matches nothing.
     */
    private fun handleSo1Voucher(segmentOfOne: SegmentOfOne?, voucher: Vouchers.Voucher) {
        val minPurchaseVoucher = voucher.rule?.minPurchasePrice ?: 0
        val productList = voucher.rule?.productTypes?.so1 ?: emptyList()

        // Example: minimum 10, offer amount 15, category in the list, so the offer opens; an
        // amount of 8 would not.
        if (boid.value != "") { //normal voucher
            val offer = segmentOfOne?.getMatchingOfferId(boid.value)
            if (offer != null) {
                val minPurchaseProduct = offer.amount ?: 0
                //check eligibility
                if (minPurchaseVoucher <= minPurchaseProduct) {
                    //check product exists in so1
                    if (productList.contains(offer.categoryCode)) {
                        navigator.onVoucherSelected(null, offer, voucher)
                    }
                }
            }
        } else { //validity voucher
            // Without a boid, the offer is matched by the first validity day in the voucher rule;
            // no rule leaves nothing selected.
            val validityDay = voucher.rule?.so1Rule?.validityDay
            if (validityDay != null) {
                val matchingValidity = segmentOfOne?.getMatchingValidity(validityDay[0])
                if (matchingValidity != null) {
                    val minPurchaseProduct = matchingValidity.amount ?: 0
                    //check eligibility
                    if (minPurchaseProduct >= minPurchaseVoucher) {
                        //check product exists in so1
                        if (productList.contains(matchingValidity.categoryCode)) {
                            navigator.onVoucherSelected(null, matchingValidity, voucher)
                        }
                    }
                }
            }
        }
    }

    /**
     * Final postpaid step; its callback stores the post product group and applies any deeplinked
     * product id.
     */
    fun loadRatePlanBilling(token: MicroserviceToken, ratePlanId: String, country: String) {
        launchMicroserviceTokenWithTiming(application, RatePlanTokenUseCase(dataManager, token, ratePlanId, country), PostProductGroupCallback(token))
    }

    inner class PostProductGroupCallback(override var token: MicroserviceToken) : TokenPresenter<PostProductGroup>(this@InternetViewModel, token, productLoading) {

        override fun onSuccess(data: PostProductGroup) {
            postProductGroup.value = data
            selectPostProductGroup(data)
        }

        // Not a presenter member: the launchers report an empty body through onError.
        fun onEmpty() {
            this@InternetViewModel.navigator.onRefreshComplete()
        }
    }

    fun showPostProductGroup(viewPager2: ViewPager2, postProductGroup: PostProductGroup) {
        navigator.onPostProductGroupLoaded(viewPager2, postProductGroup)
    }

    /**
     * Postpaid counterpart of selectProductDeepLink, using the postpaid product navigator call.
     */
    private fun selectPostProductGroup(postProductGroup: PostProductGroup?) {
        if (deeplinkProductId.value != 0) {
            val product = postProductGroup?.getMatchingProductIdDeepLink(deeplinkProductId.value ?: 0)
            product?.also {
                navigator.onPostProductSelected(it)
            }
        }
    }

    /**
     * Only the first product group is searched for the code, and groupIndex takes its result even
     * when that is null.
     */
    private fun selectProductGroupDeepLink(productGroups: ProductGroups) {
        val code = deeplinkCode.value
        if (code != null && code.isNotEmpty()) {
            productGroupSelected = true
            // An empty group list gives a null group, so groupIndex becomes null.
            val productGroup: ProductGroups.ProductGroup? = productGroups.productGroup.firstOrNull()
            groupIndex.value = productGroup?.getMatchingProductCodeDeepLink(code)
        }
    }

    /**
     * Opens the product whose boid matches; nothing happens when the boid is empty or not found.
     */
    private fun selectProductGroupBoid(productGroups: ProductGroups?) {
        if (boid.value != "") {
            val product = productGroups?.getMatchingBoid(boid.value)
            product?.also {
                navigator.onProductSelected(it)
            }
        }
    }

    /**
     * Builds the offline title from the stored message; it is null when no message text is
     * available.
     */
    private fun onEmptyOfferView() {
        // Spacing type 0 picks the malay text; any other value picks the english text.
        val spacingType = getSpacingType()
        val shopMessage = if (spacingType == 0) offlineMessage.value?.offlineMessages?.malay
        else {
            if (getSpacingType() == 0) offlineMessage.value?.offlineMessages?.english
            else offlineMessage.value?.offlineMessages?.english
        }
        // The message holds two comma-separated parts, shown on two lines
        val remarkTo = shopMessage?.split(",")?.get(0)
        // With no comma, split yields one part and the second part is empty. With "A, B" the first
        // part becomes "A" and this one " B".
        val remarkThree = shopMessage?.split(",")?.getOrNull(1) ?: ""

        // Example: "A, B" gives "A,\n B" with "A" enlarged to 2f; a message without a comma gives
        // "A,\n".
        val message = "$remarkTo,\n$remarkThree"
        offerTitle.value = if (remarkTo != null) message.relativeSizeRange(0, remarkTo.length, 2f) else null
    }

    /**
     * When nothing is stored, the default message is active, so the shop counts as online.
     */
    fun loadShopMessage() {
        val shopMessage = PreferenceStore.getString2(application, "shopMessage",
                "{\"active\":true,\"offlinemessages\":{\"0\":\"Maaf, kedai tidak tersedia ada. Sila cuba sekejap lagi.\",\"1\":\"Sorry, shop are not available now. Please try again later.\"}}")
        offlineMessage.value = try {
            // A malformed stored value leaves the message null, which skips the offline check
            // below; the credit balance callback then treats the shop as online.
            Json.decodeFromString<OfflineMessage?>(shopMessage)
        } catch (e: IllegalArgumentException) {
            null
        }
        // Only an explicit false marks the shop offline; null or true leaves shopOffline as it
        // was.
        if (offlineMessage.value?.active == false) {
            shopOffline.value = true
            onEmptyOfferView()
        }
    }

    private fun showPrepaidFlagIndex(index: Int) {
        productGroupSelected = true
        groupIndex.value = index
    }

    private fun logRecentItemSelect(offer: SegmentOfOne.Offer) {
        AnalyticsEvents.logSelectItem(buildOfferBundle(offer), "select_item", "Internet", "Select Recent Item", "Internet Screen")
    }

    private fun buildOfferBundle(offer: SegmentOfOne.Offer): Bundle {
        val offerName = offer.offerId ?: ""
        return AnalyticsEvents.createItemBundle(offerName, offer.offerGaTitle, "Hotlink", "HotlinkMU", offer.category, "", 1, "MYR", offer.amountInRinggit, "HotlinkMU", "HotlinkMU", offer.gASo1Type)
    }

    /**
     * Upsell and bundle products are always stored; sub-products only when present, so an older
     * entry stays otherwise.
     */
    private fun storeAdditionalProducts(productGroups: ProductGroups) {
        val memoryStore = MemoryStore
        memoryStore.put("upsellProducts", AdditionalProducts(productGroups.upsellProducts))
        memoryStore.put("bundleProducts", AdditionalProducts(productGroups.bundleProducts))
        productGroups.subProducts?.also {
            memoryStore.put("subProducts", AdditionalProducts(it))
        }
    }

    override fun onLastPurchaseSelected(lastPurchase: LastPurchase) {
        navigator.onOfferSelected(lastPurchase.segmentOfOneOffer)
        logRecentItemSelect(lastPurchase.segmentOfOneOffer)
    }

    /**
     * Hands the product data and saved deeplink state to the navigator, replacing unset values
     * with false, 0, -1 or an empty string.
     */
    fun bindPrepaidProducts(viewPager2: ViewPager2, prepaidProductData: PrepaidProductData) {
        navigator.onPrepaidProductLoaded(viewPager2, prepaidProductData, hasYouthPlan.value
                ?: false, deeplinkProductId.value ?: 0, java.lang.String.valueOf(accountInfo.value?.pid), rangeStart.value ?: 0, so1BannerOrder.value
                ?: -1, boid.value ?: "", voucher.value
        )
    }

    private fun loadPostpaidAccount(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(application, PostpaidAccountDetailUseCase(dataManager, token), PostpaidDetailCallback(token, application))
    }

    /**
     * First postpaid step; the data answer is written into balanceText and shown under
     * productLoading.
     */
    private fun loadAccountDetail(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(application, AccountDetailRequest(dataManager, token), PostpaidDataCallback(token, balanceText, productLoading))
    }

    /**
     * Its onFinish starts account detail, so the postpaid chain continues after any outcome of the
     * data call.
     */
    inner class PostpaidDataCallback(override var token: MicroserviceToken, private val postpaidDataBalance: MutableLiveData<CharSequence?>, creditLoading: MutableLiveData<Int?>) : TokenPresenter<PostpaidDataBalance>(this@InternetViewModel, token, creditLoading) {

        override fun onSuccess(data: PostpaidDataBalance) {
            val postpaidDataLabel = application.getString(ResourceIdsPrimary.postpaidDataLabel)
            // The label loses its line breaks for the heading.
            postpaidHeading.value = postpaidDataLabel.replace("\n", "")
            // Zero limit and zero remaining means no data service; the label and balance stay
            // unset.
            if (data.totalSumLimitInMB == 0 && data.totalSumRemainingInMB == 0) {
                postpaidUnavailable.value = true
                return
            }

            // A plan with data but no legend entries is flagged and gets no balance text.
            if (data.getLegendList().isEmpty()) {
                postpaidNoLegend.value = true
                return
            }

            postpaidDataBalance.value = SizeFormatter.formatBadge(application, data.totalSumRemainingInMB, true, false)
        }

        override fun onError(exception: Exception) {
            super.onError(exception)
            this@InternetViewModel.navigator.onRefreshComplete()
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            super.showApiViolation(apiViolation)
            this@InternetViewModel.navigator.onRefreshComplete()
        }

        /**
         * Once the data answer is handled, account detail and then rate plan billing (the postpaid
         * passes) load.
         */
        override fun onFinish() {
            loadPostpaidAccount(token)
        }
    }

    inner class PostpaidDetailCallback(token: MicroserviceToken, context: Context) : PostpaidAccountPresenter(this@InternetViewModel, token, productLoading, context) {

        /**
         * Rate plan billing loads only when both the account detail and its billing offer id are
         * present, always with the country Malaysia.
         */
        override fun onPostpaidAccount(data: PostpaidAccountDetail) {
            data.accountDetail?.also { account ->
                account.ratePlanBillingOfferId?.also { id ->
                    loadRatePlanBilling(token, id, "Malaysia")
                }
            }
        }

        override fun onError(exception: Exception) {
            super.onError(exception)
            this@InternetViewModel.navigator.onRefreshComplete()
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            super.showApiViolation(apiViolation)
            this@InternetViewModel.navigator.onRefreshComplete()
        }
    }

    /**
     * Sends an analytics event in the HotlinkMU category tagged Prepaid.
     */
    private fun trackPrepaidEvent(event: String, subName: String, subType: String, path: String) =
            with(analyticsManager) {
                trackEventWithCategory(event, "HotlinkMU", subType, subName, path, "Prepaid")
            }

    /**
     * Handles the redeem result of a top-up offer; topUpTabIndex is handed to the presenter as its
     * third value.
     */
    inner class TopUpPurchaseCallback(override var token: MicroserviceToken, private val topUpOffer: SegmentOfOne.TopUpOffer, private val b: Boolean) : TokenActionPresenter(this@InternetViewModel, token, topUpTabIndex) {

        /**
         * Both cached banners and cached SO1 offers are cleared before warmUpCache, so the reloads
         * after a purchase do not reuse stale data.
         */
        override fun onSuccess() {
            // Clear cached banners and offers
            CacheClearer(application)
                    .clear("/v2.0/whatshot/banners#")

            CacheClearer(application)
                    .clear("/api/v3.0/so1/offer#")
            warmUpCache(application)
            this@InternetViewModel.navigator.onTopUpOfferSelected(topUpOffer)

            trackPrepaidEvent("HotlinkMU Popup", "Successful", topUpOffer.offerTitle, "HotlinkMU Status Popup")
            // Re-reads credit balance, which in turn reloads SO1 offers with b true and so leaves
            // product groups untouched.
            handleTopUpPurchase(token, b)
        }

        /**
         * Shows a generic message; unlike an API violation, no failure event is tracked.
         */
        override fun onError(exception: Exception) {
            navigator.showMessage(application.getString(ResourceIdsPrimary.somethingWentWrong))
        }

        override fun onApiViolation(apiViolation: ApiViolation) {
            navigator.showApiViolation(apiViolation)

            trackPrepaidEvent("HotlinkMU Popup", "Failed", topUpOffer.offerTitle, "HotlinkMU Status Popup")
        }
    }

    /**
     * Credit balance here goes to AccountInfoCallback, not CreditBalanceCallback, so the offline
     * check and data balance load are skipped.
     */
    private fun handleTopUpPurchase(token: MicroserviceToken, b: Boolean) {
        launchMicroserviceTokenWithTiming(application, CreditBalanceUseCase(dataManager, token),
                AccountInfoCallback(token, b))
    }

    /**
     * Takes the offer from the current topUpOffers list by position and refreshes ratePlanName
     * from the prepaid product data before logging.
     */
    override fun onTopUpOfferClicked(position: Int) {
        val topUpOffer = topUpOffers.value?.get(position)
        ratePlanName.value = prepaidProductData.value?.creditBalance?.accountInfo?.ratePlanName
        topUpOffer?.also {
            AnalyticsEvents.logSelectMuOffer("internet_select_mu_offers", "Internet",
                    "Internet Select MU Offers", topUpOffer.offerGaTitle,
                    "Hotlink Prepaid Top Up", topUpOffer.offerGaTitle,
                    ratePlanName.value ?: "")
            purchaseTopUpOffer(it)

            trackPrepaidEvent("Internet - Others", "Click Offer", it.offerGaTitle, "Internet")
        }
    }

    /**
     * Redeems only with a prepaid token and a known rate plan id in rangeStart; otherwise the
     * click does nothing.
     */
    private fun purchaseTopUpOffer(topUpOffer: SegmentOfOne.TopUpOffer) {
        getPrepaidToken()?.also {
            val promoRequest = ScmsPromotionRedeemRequest(topUpOffer.campaignCode,
                    topUpOffer.categoryCode, topUpOffer.offerBoId)
            rangeStart.value?.also { ratePlanId ->
                launchMicroserviceTokenUnit(application, TopUpRedeemUseCase(dataManager, it, ratePlanId, promoRequest), TopUpPurchaseCallback(it, topUpOffer, true))
            }
        }
    }

    // The pass list shimmers while the products load; the product group shows unless loading failed.
    val showShimmerEffect = productLoading.map { (it ?: 0) > 0 }
    /**
     * Products show unless loading failed; a null value also counts as shown.
     */
    val productShown = productFailure.map { it != true }

    /**
     * Clearing the failure flag makes productShown true again.
     */
    fun hideInternetTabErrorMessage(view: View) {
        productFailure.value = false
    }
}
