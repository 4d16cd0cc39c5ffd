package app.addon

import addon.AddOnActions
import addonbuy.AddOnBuyUseCase
import addonbuy.UrlRedirectRequest
import android.app.Application
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.callback2.TokenPresenter
import app.dialog.BaseDialogViewModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.AddOnAsUpsell
import my.com.selmezo.hotlink.model.AddOnItem
import my.com.selmezo.hotlink.model.BasicUrlModel
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.MaxisTVPurchaseText
import my.com.selmezo.hotlink.model.MaxisTVUrl
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PassPurchaseSuccessModel
import my.com.selmezo.hotlink.model.ProductMelveVioDetailRequest
import my.com.selmezo.hotlink.model.ProductMelveVioDetailResponse
import my.com.selmezo.hotlink.model.UpdatedUrlModel
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.model.UrlRedirectionResponse
import app.preferences.PreferenceStore
import app.preferences.getSpacingType
import resources.R
import melvevio.ProductMelveVioDetailUseCase
import shop.ShopUrlUseCase
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import app.binding.adapters.boldPrefixSpannable
import app.binding.adapters.launchMicroserviceTokenWithTiming

class AddOnPurchaseViewModel(context: Application, dataManager: ApiFacade) :
    BaseDialogViewModel(context, dataManager), AddOnActions {

    private val _showThankYou = MutableLiveData(false)
    val showThankYou: MutableLiveData<Boolean> get() = _showThankYou

    private val _shouldDisplayAddOnsAsUpsell = MutableLiveData(false)
    val shouldDisplayAddOnsAsUpsell: MutableLiveData<Boolean> get() = _shouldDisplayAddOnsAsUpsell

    private val _showRedeemViuTv = MutableLiveData(false)
    val showRedeemViuTv: MutableLiveData<Boolean> get() = _showRedeemViuTv

    private val _thankYouMessage = MutableLiveData<SpannableStringBuilder>()
    val thankYouMessage: MutableLiveData<SpannableStringBuilder> get() = _thankYouMessage

    private val _loading = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> get() = _loading

    private val _productTitleSpanned = MutableLiveData<SpannableStringBuilder>()
    val productTitleSpanned: MutableLiveData<SpannableStringBuilder> get() = _productTitleSpanned

    private var _purchaseText = MutableLiveData("")
    val purchaseText: MutableLiveData<String> get() = _purchaseText

    private val _buyButtonCta = MutableLiveData("")
    val buyButtonCta: MutableLiveData<String> get() = _buyButtonCta

    private val buyButtonCtaText = MutableLiveData("")

    private val _dismissButtonCta = MutableLiveData<String>("")
    val dismissButtonCta: MutableLiveData<String> get() = _dismissButtonCta

    private val _ctaClicked = MutableLiveData<Boolean>()
    val ctaClicked: MutableLiveData<Boolean> get() = _ctaClicked

    private val _ratePlanIdState = MutableLiveData(0)
    val ratePlanIdState: MutableLiveData<Int> get() = _ratePlanIdState

    private val _selectedRatePlanId = MutableLiveData(0)
    val selectedRatePlanId: MutableLiveData<Int> get() = _selectedRatePlanId

    private var _hasRewards = MutableLiveData(false)
    val hasRewards: MutableLiveData<Boolean> get() = _hasRewards

    private val _addOnList = MutableLiveData<List<AddOnItem>>()
    val addOnList: MutableLiveData<List<AddOnItem>> get() = _addOnList

    private val _amountText = MutableLiveData<Spannable>()
    val amountText: MutableLiveData<Spannable> get() = _amountText

    private val _titleText = MutableLiveData<String>("")
    val titleText: MutableLiveData<String>
        get() = _titleText

    private val _dataTitle = MutableLiveData<String>("")
    val dataTitle: MutableLiveData<String>
        get() = _dataTitle

    private val _dataDescription = MutableLiveData<String>("")
    val dataDescription: MutableLiveData<String>
        get() = _dataDescription

    private val _selectedAddOn = MutableLiveData<AddOnItem>()
    val selectedAddOn: MutableLiveData<AddOnItem> get() = _selectedAddOn
    var selectedPosition: Int = -1
        private set

    private var productTitle = MutableLiveData<String>()

    private var microserviceToken: MicroserviceToken? = null
    private var ratePlanId: Int = 0
    private var url: String? = ""
    private var launchType: String? = ""
    private var maxisTvUrl: MaxisTVUrl? = null
    private var maxisTvText: MaxisTVPurchaseText? = null

    var pid: Long? = null
        private set
    var productMelveVioDetailRequest: ProductMelveVioDetailRequest? = null
        private set

    override lateinit var navigator: AddOnNavigator

    // Stored JSON that cannot be parsed is treated as missing.
    private fun loadMaxisTvConfig() {
        // Only a token that is known to be prepaid (isPostpaid false) reads the prepaid keys. A
        // null token, or a postpaid one, falls back to the postpaid keys.
        maxisTvUrl = if (microserviceToken != null && microserviceToken?.isPostpaid == false) {
            val json = PreferenceStore.getString(application, "maxisTVUrl", "")
            try {
                // An empty stored string fails to decode and is caught here, so a missing key
                // leaves the config null.
                Json.decodeFromString<MaxisTVUrl?>(json)
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            val json = PreferenceStore.getString(application, "postpaidMaxisTVUrl", "")
            try {
                Json.decodeFromString<MaxisTVUrl?>(json)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        maxisTvText = if (microserviceToken != null && microserviceToken?.isPostpaid == false) {
            val json = PreferenceStore.getString(application, "maxisTVText", "")
            try {
                Json.decodeFromString<MaxisTVPurchaseText?>(json)
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            val json = PreferenceStore.getString(application, "postpaidMaxisTVText", "")
            try {
                Json.decodeFromString<MaxisTVPurchaseText?>(json)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        // When the config is null, both launchType and url become null, which later blocks the
        // ViuTV URL request in onPrimaryCtaClicked.
        launchType = maxisTvUrl?.launchType
        url = maxisTvUrl?.url

        // Spacing type 0 picks the Malay text and any other value picks English. The text is null
        // when no config was loaded.
        _purchaseText.value = when (getSpacingType()) {
            0 -> maxisTvText?.malay
            else -> maxisTvText?.english
        }
    }

    val amountValid: LiveData<Boolean> = _amountText.map {
        !it.isNullOrEmpty()
    }

    /**
     * The continue state is recomputed when the selection or the ViuTV flag changes, but not when
     * hasRewards changes.
     */
    val addOnEnabled = MediatorLiveData<Boolean>().apply {
        addSource(selectedAddOn) { value = isContinueEnabled() }
        addSource(_showRedeemViuTv) { value = isContinueEnabled() }
    }

    /**
     * Continue is enabled by an explicit selection, or by a ViuTV redeem when the value of
     * hasRewards is exactly false. A null hasRewards does not count as false here.
     */
    private fun isContinueEnabled() =
        selectedAddOn.value?.isSelected == true ||
                (_hasRewards.value == false && _showRedeemViuTv.value == true)

    override fun onPostpaidToken(token: MicroserviceToken) {
        this.microserviceToken = token
        loadMaxisTvConfig()
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.microserviceToken = token
        loadMaxisTvConfig()
    }


    fun requestMelveVio(
        token: MicroserviceToken,
        pid: Long,
        productMelveVioDetailRequest: ProductMelveVioDetailRequest,
        loading: MutableLiveData<Int>
    ) {
        // The literal 1 passed to the use case is kept exactly as it stands.
        launchMicroserviceTokenWithTiming(
            this,
            application,
            ProductMelveVioDetailUseCase(
                dataManager,
                token,
                pid,
                1,
                productMelveVioDetailRequest
            ),
            MelveVioCallback(token, loading)
        )
    }

    /**
     * Any success from the rewards-tag request is passed to the purchase-success navigation. The
     * cast throws if the payload has another type.
     */
    inner class MelveVioCallback(
        override var token: MicroserviceToken,
        loading: MutableLiveData<Int>
    ) : TokenPresenter<Any?>(this@AddOnPurchaseViewModel, token, loading) {
        override fun onSuccess(data: Any?) {
            handleMelveVio(data as ProductMelveVioDetailResponse)
        }

        fun handleMelveVio(data: ProductMelveVioDetailResponse) {
            navigator.onPurchaseSuccess(data)
        }
    }

    private fun applyAddOnSelection(item: AddOnItem) {
        if (item.isSelected) {
            _titleText.value = application.getString(R.string.pinvoice_recurring_title, item.title)
            _dataTitle.value = item.dataTitle ?: ""
            _dataDescription.value = item.dataDescription ?: ""
            _amountText.value = PriceFormatter.format(
                application.getString(R.string.pagg_regular_addon_price), item.amount,
                true, 1.0f, 1.0f
            )
            _buyButtonCta.value = item.buttonCTA
            if (item.type == AddOnItem.Type.UPSELL) {
                AnalyticsEvents.logCtaEvent(
                    eventName = "click_post_addon",
                    categoryName = "Internet",
                    actionName = "Click Post Purchase Add On",
                    enhancedParam = item.iconTitle ?: ""
                )
            }
        } else if (_showRedeemViuTv.value == true && _hasRewards.value == false) {
            _buyButtonCta.value = buyButtonCtaText.value
        }
    }

    private fun requestUrlRedirect(urlRedirectionType: String) {
        // Nothing is requested, and no error is shown, when either the token or the pid is still
        // missing.
        microserviceToken?.let { token ->
            pid?.let { pid ->
                val urlRedirectionRequest = UrlRedirectRequest(
                    token = token,
                    dataManager = dataManager,
                    pid = pid,
                    epicentricUrl = urlRedirectionType
                )
                launchMicroserviceTokenWithTiming(
                    this,
                    application,
                    urlRedirectionRequest,
                    RedirectionCallback(token, _ratePlanIdState)
                )
            }
        }
    }

    inner class RedirectionCallback(
        token: MicroserviceToken,
        loading: MutableLiveData<Int>
    ) : TokenPresenter<Any?>(this@AddOnPurchaseViewModel, token, loading) {
        override fun onSuccess(data: Any?) {
            handleRedirection(data as UrlRedirectionResponse)
        }

        fun handleRedirection(data: UrlRedirectionResponse) {
            navigator.openUrlDirect(data)
        }
    }

    private fun requestUpdatedUrl(
        token: MicroserviceToken,
        ratePlanId: Int,
        urlModel: UrlModel
    ) {
        launchMicroserviceTokenWithTiming(
            this,
            application,
            ShopUrlUseCase(dataManager, token, ratePlanId, urlModel),
            UpdatedUrlCallback(urlModel, token)
        )
    }

    /**
     * This callback also uses ratePlanIdState as its loading holder, and it expects the response
     * to be a plain URL string.
     */
    inner class UpdatedUrlCallback(
        private val urlModel: UrlModel,
        token: MicroserviceToken
    ) : TokenPresenter<Any?>(
        this@AddOnPurchaseViewModel,
        token,
        ratePlanIdState
    ) {
        override fun onSuccess(data: Any?) {
            handleUpdatedUrl(data as String)
        }

        fun handleUpdatedUrl(data: String) {
            navigator.openUrl(UpdatedUrlModel(data, urlModel))
        }
    }

    override fun onAddOnSelected(selectedAddOn: AddOnItem) {
        _selectedAddOn.value = selectedAddOn
        selectedPosition = selectedAddOn.selectedPosition
        applyAddOnSelection(selectedAddOn)
    }

    fun bindPassPurchaseSuccess(passPurchaseSuccessModel: PassPurchaseSuccessModel) {
        _showThankYou.value = passPurchaseSuccessModel.showThankYou
        _shouldDisplayAddOnsAsUpsell.value =
            passPurchaseSuccessModel.shouldDisplayAddOnsAsUpsell
        _showRedeemViuTv.value = passPurchaseSuccessModel.showRedeemViuTv
        val thankYouText = application.getString(R.string.active_pass_upsell_thankyou_title)
        _thankYouMessage.value = SpannableStringBuilder(boldPrefixSpannable(thankYouText, passPurchaseSuccessModel.thankYouMessage))
        _productTitleSpanned.value = SpannableStringBuilder(
            application.getString(R.string.pshop_buy_recurring_items, passPurchaseSuccessModel.productTitle)
        )
        productTitle.value = passPurchaseSuccessModel.productTitle
        _buyButtonCta.value = passPurchaseSuccessModel.buyButtonCtaText
        // The CTA text is saved a second time, separately, so it can be restored after the
        // displayed CTA is overwritten by a selection.
        buyButtonCtaText.value = passPurchaseSuccessModel.buyButtonCtaText
        _dismissButtonCta.value = passPurchaseSuccessModel.dismissButtonCtaText
        // A missing rate plan id becomes 0, and that 0 is then passed unchanged to the URL
        // request.
        ratePlanId = passPurchaseSuccessModel.ratePlanId ?: 0
        _hasRewards.value = passPurchaseSuccessModel.hasRewards
        pid = passPurchaseSuccessModel.pid
        productMelveVioDetailRequest = passPurchaseSuccessModel.productMelveVioDetailRequest

        // Runs only when the model carries an item list; a null list leaves addOnList and the
        // button text exactly as set above.
        passPurchaseSuccessModel.addOnUpsellAndLifestyleItems?.let { items ->
            val addOnUpsellJson = PreferenceStore.getString(application, "addOnUpsell", "")
            val addOnAsUpsell = try {
                Json.decodeFromString<AddOnAsUpsell?>(addOnUpsellJson)
            } catch (e: IllegalArgumentException) {
                null
            }
            // If the stored upsell config is missing or cannot be parsed, addOnList is never set
            // here, although the button text below is still chosen.
            addOnAsUpsell?.let { upsell ->
                val (randomlyDisplayed, nonRandomlyDisplayed) = items
                    .filter { it.type == AddOnItem.Type.UPSELL }
                    .partition { item ->
                        val randomBoIds = upsell.randomBoIds
                        // A missing or non-numeric maxisId counts as 0, so such an item lands in
                        // the random pool only if randomBoIds contains 0.
                        val maxisIdInt = item.maxisId?.toIntOrNull() ?: 0
                        maxisIdInt in randomBoIds
                    }
                // Every upsell item outside the random pool is flagged as a quota pass, even when
                // the full list is shown unshuffled.
                nonRandomlyDisplayed.forEach { it.isQuotaPass = true }
                // With random display on and a positive addOnMax, the cap is also bounded by the
                // full item count. For example, addOnMax 3 with 5 items takes at most 3 shuffled
                // random-pool items, then every fixed upsell item, then every lifestyle item. Item
                // types other than UPSELL and LIFESTYLE are dropped on this path.
                if (upsell.isRandom && upsell.addOnMax > 0) {
                    // A random pick of the random-pool add-ons, then the fixed ones, then lifestyle items
                    _addOnList.value = randomlyDisplayed
                        .shuffled()
                        .take(upsell.addOnMax.coerceAtMost(items.size))
                        .plus(nonRandomlyDisplayed) +
                            items.filter { it.type == AddOnItem.Type.LIFESTYLE }
                } else {
                    // Without random display, the list is shown as received, in its original order
                    // and with all item types.
                    _addOnList.value = items
                }
            }
            // The button text depends only on whether any upsell item exists, not on the filtered
            // list. The isNotEmpty check adds nothing to any().
            if (items.isNotEmpty() && items.any { it.type == AddOnItem.Type.UPSELL }) {
                // When a ViuTV redeem is offered and there are no rewards, the model's own CTA
                // text is kept rather than the generic purchase label.
                if (_showRedeemViuTv.value == true && _hasRewards.value == false) {
                    _buyButtonCta.value = buyButtonCtaText.value
                } else {
                    _buyButtonCta.value =
                        application.getString(R.string.pshop_btn_cta_purchase_now)
                }
            } else {
                _buyButtonCta.value =
                    application.getString(R.string.active_pass_upsell_btn_dismiss)
            }
        }
    }

    fun onContinueClicked(view: View) {
        _ctaClicked.value = true
        // Rewards are fetched only when hasRewards is true and either upsell or ViuTV is shown. In
        // every other case the dialog is dismissed.
        if ((_shouldDisplayAddOnsAsUpsell.value == true || _showRedeemViuTv.value == true) &&
            _hasRewards.value == true
        ) {
            // If the token, pid or request is missing, the method returns silently: it neither
            // dismisses nor requests anything.
            val token = microserviceToken ?: return
            val pid = pid ?: return
            val request = productMelveVioDetailRequest ?: return
            requestMelveVio(
                token = token,
                pid = pid,
                productMelveVioDetailRequest = request,
                loading = _selectedRatePlanId
            )
        } else {
            navigator.onDismiss()
        }
    }

    fun onPrimaryCtaClicked(view: View) {
        _ctaClicked.value = false
        // An explicit selection takes priority over the ViuTV path.
        if (selectedAddOn.value?.isSelected == true) {
            selectedAddOn.value?.let { addOnItem ->
                when (addOnItem.type) {
                    AddOnItem.Type.UPSELL -> {
                        // Without a token, the purchase and its analytics event are both skipped
                        // with no feedback.
                        val token = microserviceToken
                        if (token != null) {
                            AddOnBuyUseCase(this).buyAddOn(
                                token,
                                token.user.mainmsisdn,
                                addOnItem
                            )
                            val analyticMap: List<GaEventParam> = listOf(
                                GaEventParam(
                                    "internet_addon",
                                    addOnItem.iconTitle ?: ""
                                )
                            )
                            AnalyticsEvents.logBuyEvent(
                                eventName = "buy_post_addon",
                                categoryName = "Internet",
                                actionName = "Buy Post Purchase Add On",
                                label = productTitle.value ?: "",
                                analyticsExtraEvents = analyticMap
                            )
                        }
                    }

                    else -> {
                        // Items that are not upsells and have no redirection type do nothing at
                        // all.
                        addOnItem.urlRedirectionType?.let {
                            requestUrlRedirect(it)
                            AnalyticsEvents.logCtaEvent(
                                eventName = "cta_button",
                                categoryName = "Internet",
                                actionName = "Continue",
                                enhancedParam = addOnItem.iconTitle ?: ""
                            )
                        }
                    }
                }
            }
        } else if (_showRedeemViuTv.value == true) {
            val token = microserviceToken
            if (token != null) {
                requestUpdatedUrl(
                    token = token,
                    ratePlanId = ratePlanId,
                    urlModel = BasicUrlModel(url = url ?: return, launchType = launchType ?: return)
                )
            }
        }
    }

    /**
     * Only the first item fills the summary fields. An empty list clears the texts and formats an
     * amount of 0.
     */
    fun bindAddOnList(addOnList: List<AddOnItem>) {
        _dataTitle.value = addOnList.firstOrNull()?.dataTitle ?: ""
        _dataDescription.value = addOnList.firstOrNull()?.dataDescription ?: ""
        _amountText.value = PriceFormatter.format(
            application.getString(R.string.pagg_regular_addon_price),
            addOnList.firstOrNull()?.amount ?: 0,
            true,
            1.0f,
            1.0f
        )
    }
}
