/*
 * Drives an upsell screen for prepaid users: a prepaid token starts a credit balance request,
 * whose result supplies the rate plan id and balance for a product request, whose first claim
 * fills the base and upgrade offers. Clicking an offer posts a redemption with the stored token
 * and rate plan id and shows a thank-you dialog on success. Results reach the view through
 * MutableLiveData fields, while messages, errors and dialogs go through a HappyHourView that
 * setNavigator must supply before any click or callback runs. Each request gets its own loading
 * LiveData.
 */
package app.upsell

import android.app.Application
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.DateUtils
import app.binding.adapters.PriceFormatter
import app.binding.adapters.SizeFormatter
import app.binding.adapters.launchMicroserviceTokenUnit
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.TokenActionPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.deeplink.PassUseCase
import app.preferences.PreferenceStore
import app.resources2.ColorRes
import app.resources2.ResourceIdsPrimary2
import java.util.Locale
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.AmountInSen
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ProductClaim
import my.com.selmezo.hotlink.model.ProductClaim.UpsellProduct
import my.com.selmezo.hotlink.model.RedemptionRequest
import my.com.selmezo.hotlink.network.ApiViolation

class UpsellViewModel(context: Application,dataManager: ApiFacade) : BaseViewModel(context,dataManager) {
    /**
     * Set only by onPrepaidToken; while it is null, redeemProduct does nothing, so claims made
     * before a prepaid token arrives are dropped.
     */
    private var token: MicroserviceToken? = null

    val baseDescription = MutableLiveData<CharSequence>()
    val baseVisible = MutableLiveData(false)

    /**
     * The offers last shown by ProductClaimCallback; the click handlers redeem whichever one is
     * stored, and a null value turns the click into a no-op.
     */
    private var baseProduct: ProductClaim.UpsellProduct? = null
    private var upgradeProduct: ProductClaim.UpsellProduct? = null

    val upgradeDescription = MutableLiveData<CharSequence>()
    val upgradeMessage = MutableLiveData<CharSequence>()

    val title = MutableLiveData("")
    val description = MutableLiveData("")

    val creditBalance = MutableLiveData<CharSequence>()
    /**
     * Becomes true when the upgrade's extra cost exceeds the balance, and onUpgradeClick then
     * routes to onInsufficientBalance instead of redeeming.
     */
    val upgradeWarning = MutableLiveData(false)
    val textColor = MutableLiveData(android.graphics.Color.BLACK)
    /**
     * Starts at 0 and is overwritten with the rate plan id from each credit balance response;
     * redeemProduct sends whatever value is current.
     */
    private val ratePlanId = MutableLiveData(0)

    /**
     * Loading LiveData handed to the presenters of the balance, claim and product requests
     * respectively.
     */
    val creditLoading = MutableLiveData(0)
    val claimLoading = MutableLiveData(0)
    val productLoading = MutableLiveData(0)

    /**
     * Being lateinit, requireNavigator, navigator and every callback that reports to the view
     * throw UninitializedPropertyAccessException if setNavigator has not been called first.
     */
    private lateinit var screenNavigator: HappyHourView

    fun requireNavigator() = screenNavigator

    /**
     * The View argument is not read; the stored base offer is redeemed if one has been shown.
     */
    fun onBaseClaimClick(v: View) {
        baseProduct?.let {
            redeemProduct(it)
        }
    }

    /**
     * Redeems the upgrade offer only when the balance covers it, as judged earlier by
     * showUpgradeProduct.
     */
    fun onUpgradeClick(v: View) {
        // The balance does not cover the upgrade, so the navigator takes over instead of redeeming
        if (upgradeWarning.value == true) {
            requireNavigator().onInsufficientBalance()
        } else {
            upgradeProduct?.let {
                redeemProduct(it)
            }
        }
    }

    /**
     * Needs both a token and a rate plan id; the request copies seven product fields positionally,
     * so their order must follow RedemptionRequest's constructor.
     */
    private fun redeemProduct(product: UpsellProduct) {
        token?.let { token ->
            ratePlanId.value?.let { ratePlanId ->
                val redemptionRequest = RedemptionRequest(
                    product.configId,
                    product.boInstanceId,
                    product.sourceId,
                    product.maxisId,
                    product.productName,
                    product.productType,
                    product.actionType
                )
                val useCase = RedemptionUseCase(dataManager, token, ratePlanId, redemptionRequest)
                // ClaimCallback keeps the product name so the success dialog can mention it once
                // the request returns.
                launchMicroserviceTokenUnit(this, application, useCase,ClaimCallback(token, product.productName, claimLoading))
            }
        }
    }

    override val navigator: HappyHourView get() = requireNavigator()

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        val creditBalanceUseCase = CreditBalanceUseCase(dataManager, token)
        launchMicroserviceTokenWithTiming(this, application, creditBalanceUseCase, CreditBalanceCallback(token))
    }

    /**
     * Postpaid tokens start no request, so the balance, offers and titles stay at their initial
     * values.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {

    }

    /**
     * Handles the balance response; its violations go to showMessage as plain text, unlike the
     * product and claim callbacks, which pass them to showApiError.
     */
    inner class CreditBalanceCallback(token: MicroserviceToken) : ContextTokenPresenter(application, token, this@UpsellViewModel, creditLoading) {
        override fun onError(e: Exception) {
           requireNavigator().showMessage(context.getString(ResourceIdsPrimary2.genericError))
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            requireNavigator().showMessage(apiViolation.message)
        }

        override fun onCreditBalance(accountInfo: CreditBalance) {
            creditBalance.value = PriceFormatter.formatBalance(context,accountInfo)
            // Stores the account info as JSON under the key accountInfo, rewritten on every
            // successful balance response.
            PreferenceStore.putString(context, "accountInfo", Json.encodeToString(accountInfo.accountInfo))
            val packageId = accountInfo.accountInfo.ratePlanId
            ratePlanId.value = packageId
            // In a grace period no products are fetched, so baseVisible stays false and the
            // navigator decides what the user sees.
            if (accountInfo.inGracePeriod()) {
                requireNavigator().onGracePeriod()
            } else {
                // The CreditBalance itself is passed on as the balance that later decides whether
                // the upgrade is affordable.
                fetchProducts(token, packageId, accountInfo)
            }
        }
    }

    /**
     * Asks for the claims available for the given rate plan; the balance travels with the callback
     * for the affordability check.
     */
    private fun fetchProducts(token: MicroserviceToken, ratePlanId: Int, accountInfo: AmountInSen) {
        val usePostpaidProducts = PassUseCase(dataManager, token, ratePlanId)
        launchMicroserviceTokenWithTiming(this, application, usePostpaidProducts,ProductClaimCallback(token, accountInfo, productLoading))
    }

    /**
     * Reports the outcome of one redemption: generic text on failure, the violation through
     * showApiError, or a thank-you dialog built from the product name and the navigator's dialog
     * tag.
     */
    inner class ClaimCallback(override var token: MicroserviceToken,private val productName: String,claimLoading: MutableLiveData<Int>) : TokenActionPresenter(this@UpsellViewModel,token,claimLoading) {

        override fun onError(e: Exception) {
            requireNavigator().showMessage(application.getString(ResourceIdsPrimary2.genericError))
        }

        override fun onApiViolation(apiViolation: ApiViolation) {
            requireNavigator().showApiError(apiViolation)
        }

        override fun onSuccess() {
            requireNavigator().showThankYou(ClaimSuccessModel(application,productName, requireNavigator().dialogTag()))
        }
    }

    inner class ProductClaimCallback(override var token: MicroserviceToken,private val balance: AmountInSen,productLoading: MutableLiveData<Int>) : TokenPresenter<List<ProductClaim>>(this@UpsellViewModel,token,productLoading) {
        override fun onError(e: Exception) {
            requireNavigator().showMessage(application.getString(ResourceIdsPrimary2.genericError))
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            requireNavigator().showApiError(apiViolation)
        }

        override fun onSuccess(data: List<ProductClaim>) {
            // An empty list leaves every field unchanged, including title and description.
            if (data.isEmpty()) {
                return
            }

            // Only the first claim is read; any later ones are ignored.
            val baseProduct = data[0]

            // Null lists count as empty, so a claim without offers still sets title and
            // description below.
            val baseProducts = baseProduct.baseProducts ?: arrayListOf()
            val upgradeProducts = baseProduct.upgradeProducts ?: arrayListOf()

            // The upgrade is shown only alongside a base offer, because its extra duration and
            // price are computed against baseProducts[0]; only the first entry of each list is
            // used.
            if (baseProducts.isNotEmpty()) {
                showBaseProduct(baseProducts[0])
                if (upgradeProducts.isNotEmpty()) {
                    showUpgradeProduct(baseProducts[0], upgradeProducts[0], balance)
                }
            }

            title.value = baseProduct.title
            description.value = baseProduct.description
        }

        /**
         * Makes the base offer visible, stores it for onBaseClaimClick and builds "quota separator
         * price" with single spaces around the separator text.
         */
        fun showBaseProduct(baseProduct: UpsellProduct) {
            baseVisible.value = true
            setBaseProduct(baseProduct)
            val quota = SizeFormatter.formatSpanned(application, baseProduct.quota)
            val price = PriceFormatter.formatPrice(application,baseProduct)
            val builder = SpannableStringBuilder()
            builder.append(quota)
            builder.append(" ")
            builder.append(application.getString(ResourceIdsPrimary2.priceSeparator))
            builder.append(" ")
            builder.append(price)
            baseDescription.value = SpannableString.valueOf(builder)
        }

        fun showUpgradeProduct(
            baseProduct: UpsellProduct,
            upsellProduct: UpsellProduct,
            accountInfo: AmountInSen
        ) {
            setUpgradeProduct(upsellProduct)
            // Both values are differences from the base offer: a 120 minute, 1500 sen upgrade over
            // a 60 minute, 500 sen base gives 60 minutes for 1000 sen.
            val upgradeDuration = upsellProduct.durationInMin - baseProduct.durationInMin
            val upgradePrice = upsellProduct.priceInSen - baseProduct.priceInSen
            val message: CharSequence
            // The comparison is strict: with that 1000 sen difference, a balance of 1000 sen
            // passes and 999 sen triggers the warning.
            if (upgradePrice > accountInfo.amountInSen) {
                upgradeWarning.value = true
                // The warning colour and an enlarged insufficient-balance notice replace the
                // duration and price message.
                textColor.value = ContextCompat.getColor(application, ColorRes.warning)
                val builder = SpannableStringBuilder()
                builder.append(
                    application.getString(ResourceIdsPrimary2.insufficientBalance),
                    RelativeSizeSpan(1.5f),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                message = SpannableString.valueOf(builder)
            } else {
                // When the upgrade is affordable, the message is the extra duration label,
                // enlarged by 1.5, followed directly by the formatted price of the difference.
                textColor.value = ContextCompat.getColor(application, android.R.color.black)
                val duration = String.format(
                    Locale.getDefault(),
                    application.getString(ResourceIdsPrimary2.upgradeDurationFormat, DateUtils.durationLabel(
                        application,
                        upgradeDuration
                    ), ""))
                val amount = AmountInSen(upgradePrice, true)
                val price = PriceFormatter.formatPrice(application,amount)
                val builder = SpannableStringBuilder()
                builder.append(
                    duration,
                    RelativeSizeSpan(1.5f),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(price)
                message = SpannableString.valueOf(builder)
            }

            upgradeMessage.value = message

            // The upgrade description uses the full upgrade quota and price, not the differences
            // shown in upgradeMessage.
            val quota = SizeFormatter.formatSpanned(application, upsellProduct.quota)
            val price = PriceFormatter.formatPrice(application,upsellProduct)
            val builder = SpannableStringBuilder()
            builder.append(quota)
            builder.append(" ")
            builder.append(application.getString(ResourceIdsPrimary2.priceSeparator))
            builder.append(" ")
            builder.append(price)
            upgradeDescription.value = SpannableString.valueOf(builder)
        }
    }

    /**
     * Must run before anything calls requireNavigator.
     */
    fun setNavigator(navigator: HappyHourView) {
        this.screenNavigator = navigator
    }

    /**
     * Called from showUpgradeProduct; passing null makes onUpgradeClick redeem nothing unless the
     * warning is set.
     */
    fun setUpgradeProduct(product: UpsellProduct?) {
        this.upgradeProduct = product
    }

    /**
     * Called from showBaseProduct; passing null makes onBaseClaimClick a no-op.
     */
    fun setBaseProduct(product: UpsellProduct?) {
        this.baseProduct = product
    }
}
