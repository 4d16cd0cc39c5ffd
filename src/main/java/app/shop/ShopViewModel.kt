/*
 * Backs a shop screen that loads a prepaid account's balances and offers, then builds a filtered
 * list of purchasable passes for a voucher. initWithArgs stores the voucher, its rule and the
 * offline-shop message. A prepaid token then starts a chain of requests: credit balance, then data
 * balance for youth plans only, then segment-of-one offers, then product groups. Each callback
 * writes its result into this view model's LiveData before starting the next request, and all of
 * them share loadingIndicator as their loading counter. The chain continues past the credit
 * balance only if initWithArgs has already stored an offline message whose active flag is true.
 */
package app.shop

import android.app.Application
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.InsiderTracker
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.binding.adapters.relativeSizeRange
import app.callback2.ContextTokenPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.deeplink.DataBalanceUseCase
import app.microservice.RangeTokenUseCase
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.support.usecase.SupportDetailUseCase
import app.preferences.getSpacingType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.AccountInfo
import my.com.selmezo.hotlink.model.AdditionalProducts
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.EligiblePasses
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.OfflineMessage
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.Rule
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.Vouchers
import my.com.selmezo.hotlink.network.ApiViolation
import java.util.Locale

class ShopViewModel(context: Application, dataManager: ApiFacade)
    : BaseViewModel(context, dataManager), ShopContract {


    /**
     * Lateinit, so reading navigator or calling provideNavigator before setNavigator throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screenNavigator: Navigator2
    override val navigator: Navigator2 get() = screenNavigator

    fun setNavigator(navigator: Navigator2) {
        screenNavigator = navigator
    }

    private var stateHolder = MutableLiveData<Any>()
    var offlineMessage =  MutableLiveData<OfflineMessage?>()
        private set
    val shopUnavailable =  MutableLiveData<Boolean>(false)
    val messageText =  MutableLiveData<SpannableString?>()
    private var secondaryState =  MutableLiveData<Any>()
    private var queryText =  MutableLiveData<String>("")
    val accountInfo =  MutableLiveData<AccountInfo?>()
    val balance =  MutableLiveData<Int?>()
    val dataBalance =  MutableLiveData<DataBalance?>()
    val amountText =  MutableLiveData<SpannableString?>()
    /**
     * Read as startIndex and pageIndex by the product-group and segment-of-one requests, falling
     * back to 0 when null; AccountBalanceCallback sets it before either request starts.
     */
    val ratePlanId =  MutableLiveData<Int?>(0)
    val youthPlanActive =  MutableLiveData<Boolean?>(false)
    /**
     * Passed as the loading counter to every callback presenter.
     */
    val loadingIndicator =  MutableLiveData<Int>(0)
    val segmentOfOne =  MutableLiveData<SegmentOfOne?>()
    val loadFailed =  MutableLiveData<Boolean?>(false)
    val productGroups =  MutableLiveData<ProductGroups?>()
    val offers =  MutableLiveData<List<Any>?>()
    /**
     * Is true when offers is null or empty; like any LiveData map, it only recomputes while it has
     * an active observer.
     */
    val emptyOffers =  this.offers.map(::isListEmpty)
    val voucher =  MutableLiveData<Vouchers.Voucher?>()
    private val rule =  MutableLiveData<Rule?>()

    /**
     * Adds the product unless the rule rejects it. With minPurchasePrice 10 and amount 5 it is
     * skipped. When boId is set and non-empty, the product must have its maxisId in it; a null or
     * empty boId applies no id filter.
     */
    private fun addMatchingProduct(product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product, rule: Rule, offerList: MutableList<ProductGroups.ProductGroup.ProductType.ProductCategory.Product>) {
        if (rule.minPurchasePrice != null && rule.minPurchasePrice!!.toInt() > product.amount) {
            return
        } else if ((rule.boId != null && !rule.boId!!.isEmpty()) && rule.boId != null && !rule.boId!!.contains(
                product.maxisId
            )
        ) {
            return
        }
        offerList.add(product)
    }

    /**
     * Checks run in order: category code against productTypes.so1, then minimum price (skipped
     * when the offer has no amount), then offer id against boId. A null so1 list or a null
     * validityDay list does not reject anything.
     */
    private fun addMatchingOffer(offer: SegmentOfOne.Offer, rule: Rule, offerList: MutableList<SegmentOfOne.Offer>) {
        if (rule.productTypes != null && rule.productTypes!!.so1 != null && !rule.productTypes!!.so1!!.contains(offer.categoryCode)) {
            return
        } else if (rule.minPurchasePrice != null && offer.amount != null && rule.minPurchasePrice!!.toInt() > offer.amount!!.toInt()) {
            return
        } else if ((rule.boId != null && !rule.boId!!.isEmpty()) && rule.boId != null && !rule.boId!!.contains(
                offer.offerId
            )
        ) {
            // An offer outside the allowed ids still passes when its validity is allowed
            if (rule.so1Rule != null && rule.so1Rule!!.validityDay != null
                && !rule.so1Rule!!.validityDay!!.contains(offer.offerValidity)
            ) {
                return
            }
        }
        offerList.add(offer)
    }

    private fun updateMessageText() {
        // When getSpacingType() returns 0 the malay text is used; otherwise the english text is
        // used.
        val message = when {
            getSpacingType() == 0 -> this.offlineMessage.value?.offlineMessages?.malay
            getSpacingType() == 0 -> this.offlineMessage.value?.offlineMessages?.english
            else -> this.offlineMessage.value?.offlineMessages?.english
        }
        // Splits only at the first comma. For "Sorry, shop closed", part1 is "Sorry" and part2 is
        // " shop closed", giving "Sorry,\n shop closed"; with no comma, part2 is null and the text
        // stays as it is.
        val part1 = message?.split(",", limit = 2)?.get(0)
        val part2 = message?.split(",", limit = 2)?.getOrNull(1)
        val fullMessage = if (part2 != null) "$part1,\n$part2" else "$part1"

        // The size factor 2.0f covers characters 0 to part1.length; a missing message clears
        // messageText instead.
        this.messageText.value = if (part1 != null) relativeSizeRange(fullMessage, 0, part1.length, 2.0f) else null
    }

    private fun fetchAccountBalance(prepaidToken: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            this.getApplication2(),
            CreditBalanceUseCase(dataManager = dataManager, token = prepaidToken), callback = AccountBalanceCallback(prepaidToken))
    }

    /**
     * Postpaid tokens start no requests, so the loading chain only runs for prepaid accounts.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        // Do nothing
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        fetchAccountBalance(token)
    }

    private fun fetchDataBalance(prepaidToken: MicroserviceToken, creditBalance: CreditBalance) {
        launchMicroserviceTokenWithTiming(
            this.getApplication2(),
            DataBalanceUseCase(
            dataManager = dataManager,
            token = prepaidToken, ratePlanId = creditBalance.getRatePlanId()), callback = DataBalanceCallback(prepaidToken))
    }

    fun fetchProductGroups(prepaidToken: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            this.getApplication2(),
            RangeTokenUseCase(dataManager = dataManager, token = prepaidToken, startIndex = this.ratePlanId.value ?: 0, endIndex = 0), callback = ProductGroupsCallback(prepaidToken))
    }

    /**
     * Balance is passed as pageSize and ratePlanId as pageIndex, as the use case's parameters
     * require.
     */
    fun fetchSegmentOfOne(prepaidToken: MicroserviceToken, balance: Int) {
        launchMicroserviceTokenWithTiming(
            this.getApplication2(),
            SupportDetailUseCase(
                dataManager = this.dataManager,
                pageIndex = this.ratePlanId.value ?: 0,
                token = prepaidToken, pageSize = balance, sortOrder = 0), callback = SegmentOfOneCallback(prepaidToken))
    }

    private fun buildPurchaseList(
        productGroups: ProductGroups?,
        segmentOfOne: SegmentOfOne?
    ): List<Any> {
        val offerList: MutableList<SegmentOfOne.Offer> = ArrayList()
        val productList: MutableList<ProductGroups.ProductGroup.ProductType.ProductCategory.Product> = ArrayList()
        val items: MutableList<Any> = ArrayList()
        val products: MutableList<ProductGroups.ProductGroup.ProductType.ProductCategory.Product> = ArrayList()
        // Only the first group whose code equals "Internet", ignoring case, is used; its products
        // from every type and category are flattened into one list.
        val productGroupInternet = productGroups?.productGroup?.firstOrNull { productGroup: ProductGroups.ProductGroup ->
            productGroup.productGroupCode.equals("Internet", ignoreCase = true) }
        productGroupInternet?.productTypes?.forEach { productType: ProductGroups.ProductGroup.ProductType ->
            productType.productCategories?.forEach { productCategory: ProductGroups.ProductGroup.ProductType.ProductCategory ->
                productCategory.products?.let { products.addAll(it) }
            }
        }
        val rule = this.rule.value
        // Without a rule the result is always empty.
        if (rule != null) {
            // Products are filtered only when the rule lists pass types; offers only when it lists
            // so1 types and segment-of-one data has arrived.
            if (rule.productTypes != null && rule.productTypes!!.pass != null
                && !rule.productTypes!!.pass!!.isEmpty()
            ) {
                products.forEach { product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product ->
                    addMatchingProduct(product, rule, productList)
                }
            }
            if (rule.productTypes != null && rule.productTypes!!.so1 != null
                && !rule.productTypes!!.so1!!.isEmpty() && segmentOfOne != null
            ) {
                segmentOfOne.offers?.forEach { offer: SegmentOfOne.Offer ->
                    addMatchingOffer(offer, rule, offerList)
                }
            }
            // Offers come before products in the result, each turned into an eligible-pass item by
            // EligiblePassFactory.
            offerList.forEach { offer: SegmentOfOne.Offer ->
                items.add(EligiblePassFactory.fromOffer(offer))
            }
            productList.forEach { item: ProductGroups.ProductGroup.ProductType.ProductCategory.Product ->
                items.add(
                    EligiblePassFactory.fromProduct(item)
                )
            }
        }

        return items
    }

    fun provideNavigator(): Navigator2 = this.navigator

    inner class AccountBalanceCallback(private val prepaidToken: MicroserviceToken) : ContextTokenPresenter(this@ShopViewModel.getApplication2(),
            token = prepaidToken, viewModel = this@ShopViewModel, loading = loadingIndicator) {
        
        override fun onCreditBalance(creditBalance: CreditBalance) {
            this@ShopViewModel.accountInfo.value = creditBalance.accountInfo
            this@ShopViewModel.balance.value = creditBalance.balance
            // The first two characters of the uppercased amount are scaled by 0.7f.
            var amount = context.getString(app.resources2.R.string.amount_fmt, creditBalance.amountInRinggit)
            amount = amount.uppercase(Locale.getDefault())
            this@ShopViewModel.amountText.value = relativeSizeRange(amount, 0, 2, 0.7f)
            // Must be set before the fetches below, which read ratePlanId as their index.
            this@ShopViewModel.ratePlanId.value = creditBalance.getRatePlanId()
            // If the offline message is missing or inactive, loading stops here, and no offers are
            // requested.
            if(this@ShopViewModel.offlineMessage.value?.active ==true) {
                if (creditBalance.accountInfo.hasYouthPlan()) {
                    fetchDataBalance(prepaidToken,creditBalance)
                } else {
                    fetchSegmentOfOne(prepaidToken,creditBalance.balance)
                }
            }
        }
    }

    inner class DataBalanceCallback(private var prepaidToken: MicroserviceToken): TokenPresenter<Any?>(this@ShopViewModel,prepaidToken, loadingCounter = loadingIndicator) {
        override fun onSuccess(response: Any?) {
            // The segment-of-one request uses the balance stored by AccountBalanceCallback, or 0
            // if none is stored.
            handleDataBalance(response as DataBalance)
            fetchSegmentOfOne(this.prepaidToken, this@ShopViewModel.balance.value?:0)
        }

        /**
         * Any failure still moves on to segment-of-one, but dataBalance and youthPlanActive stay
         * unchanged.
         */
        override fun onError(e: Exception) {
            retryDataBalance()
        }

        // Falls back to loading the segment-of-one offers
        private fun retryDataBalance() {
            fetchSegmentOfOne(this.prepaidToken, this@ShopViewModel.balance.value?:0)
        }

        fun handleDataBalance(dataBalance: DataBalance) {
            this@ShopViewModel.dataBalance.value = dataBalance
            // Is true only when the data balance has a base pass and the stored account info also
            // reports a youth plan.
            this@ShopViewModel.youthPlanActive.value = dataBalance.hasBasePass() && this@ShopViewModel.accountInfo.value?.hasYouthPlan() == true
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            retryDataBalance()
        }

        // The launcher reports an empty body as EmptyBodyException through onError, which takes
        // this same fallback.
        fun onEmptyResponse() {
            retryDataBalance()
        }
    }

    inner class ProductGroupsCallback(override var token: MicroserviceToken): TokenPresenter<Any?>(this@ShopViewModel,token, loadingCounter = loadingIndicator) {
        override fun onSuccess(response: Any?) {
            handleProductGroups(response as ProductGroups)
        }

        /**
         * Either failure marks the load as failed; offers are not rebuilt.
         */
        override fun onError(e: Exception) {
            this@ShopViewModel.loadFailed.value = true
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            this@ShopViewModel.loadFailed.value = true
        }

        fun handleProductGroups(productGroups: ProductGroups) {
            this@ShopViewModel.productGroups.value = productGroups
            // Sub-products are shared through MemoryStore under "subProducts", only when the
            // response has them.
            productGroups.subProducts?.let { MemoryStore.getInstance().put("subProducts",
                AdditionalProducts(it)
            ) }
            // Uses the segment-of-one data stored earlier; SegmentOfOneCallback starts this
            // request only after storing it.
            this@ShopViewModel.offers.value = buildPurchaseList(this@ShopViewModel.productGroups.value,this@ShopViewModel.segmentOfOne.value)
        }
    }

    inner class SegmentOfOneCallback(private val prepaidToken: MicroserviceToken): TokenPresenter<Any?>(this@ShopViewModel,token = prepaidToken, loadingCounter = loadingIndicator) {
        override fun onSuccess(response: Any?) {
            handleSegmentOfOne(response as SegmentOfOne)
        }

        override fun onError(e: Exception) {
            // Product groups are only requested after a successful segment-of-one load, so a
            // failure here also leaves offers unset.
            this@ShopViewModel.loadFailed.value= true
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            this@ShopViewModel.loadFailed.value= true
        }

        fun handleSegmentOfOne(segmentOfOne: SegmentOfOne) {
            this@ShopViewModel.segmentOfOne.value = segmentOfOne
            // Stored before the request starts, so buildPurchaseList can use these offers when
            // product groups arrive.
            this@ShopViewModel.fetchProductGroups(prepaidToken)
            // The tracker is called once for each offer whose order is 0.
            this@ShopViewModel.segmentOfOne.value?.offers?.forEachIndexed { index, offer ->
                if (offer.order == 0) {
                    InsiderTracker.getInstance().trackSixthOfferView(this@ShopViewModel.getApplication2())
                }
            }
        }
    }

    private fun loadShopMessage() {
        // Falls back to the built-in JSON when no "shopMessage" preference is stored; that default
        // is active.
        val offlineMessageOuput = PreferenceStore.getString(
            this.getApplication2(),
            "shopMessage",
            """{"active":true,"offlinemessages":{"0":"Maaf, kedai tidak tersedia ada. Sila cuba sekejap lagi.","1":"Sorry, shop are not available now. Please try again later."}}"""
        )

        // kotlinx.serialization throws SerializationException, a subclass of
        // IllegalArgumentException, for malformed JSON. The message then becomes null and
        // offlineMessage keeps its previous value.
        val message: OfflineMessage? = try {
            Json.decodeFromString<OfflineMessage?>(offlineMessageOuput)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (message != null) {
            this@ShopViewModel.offlineMessage.value = message
            // An inactive message marks the shop as unavailable and builds the two-line banner
            // text.
            if (!message.active) {
                this@ShopViewModel.shopUnavailable.value = true
                this.updateMessageText()
            }
        }
    }

    /**
     * Does nothing unless a voucher was stored by initWithArgs.
     */
    override fun onEligiblePassSelected(eligiblePasses: EligiblePasses) {
        this.voucher.value?.let {
            this.navigator.onVoucherSelected(eligiblePasses.product,  eligiblePasses.segmentOfOneOffer, it)
        }
    }

    /**
     * Must run before the prepaid token arrives, since the loading chain needs the offline message
     * and buildPurchaseList needs the rule. A voucher with no rule leaves any earlier rule in
     * place.
     */
    fun initWithArgs(args: RewardInternetPassesFragmentArgs) {
        args.voucher?.let {
            this.voucher.value = it
            if (it.rule != null) {
                this.rule.value = it.rule
            }
        }
        this.loadShopMessage()
    }

    fun onContinueClicked(view: View) {
        this.navigator.onContinue()
    }

    companion object {
        private fun isListEmpty(items: List<Any>?) = items == null || items.isEmpty()
    }

}
