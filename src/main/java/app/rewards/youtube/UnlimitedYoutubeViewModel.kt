/*
 * Drives a screen that shows the user's credit balance and one upsell product, and redeems that
 * product on request. When a prepaid token arrives, onPrepaidToken stores it and fetches the
 * credit balance. The callback for that request publishes the formatted balance and saves the
 * account info. Unless the account is in a grace period, it then loads products for the account's
 * rate plan. ProductsCallback takes the first base product of the first claim, stores it as
 * selectedProduct, enables redeem and publishes its price. onRedeemClick then builds a redemption
 * request from that product, and on success RedeemCallback shows the Internet Pass thank-you
 * dialog.
 */
package app.rewards.youtube

import android.app.Application
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import app.binding.adapters.ViewModelExtensions
import app.callback2.ContextTokenPresenter
import app.callback2.TokenActionPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.deeplink.PassUseCase
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import app.upsell.RedemptionUseCase
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.AccountInfo
import my.com.selmezo.hotlink.model.AmountInSen
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ProductClaim
import my.com.selmezo.hotlink.model.RedemptionRequest
import my.com.selmezo.hotlink.network.ApiViolation

class UnlimitedYoutubeViewModel(context: Application, dataManager: ApiFacade): BaseViewModel(context, dataManager) {

    /**
     * Set only by onPrepaidToken; while it is null, redeemSelectedProduct launches nothing.
     */
    private var token: MicroserviceToken? = null
    /**
     * Set only in ProductsCallback.showBaseProduct; while it is null, onRedeemClick does nothing.
     */
    private var selectedProduct: ProductClaim.UpsellProduct? = null

    /**
     * This must be assigned before any click or callback runs, since every path reports through
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var navigator: UnlimitedYoutubeNavigator

    /**
     * Holds the formatted price of the selected product, written by showBaseProduct and exposed
     * through loadingState.
     */
    private val isLoading: MutableLiveData<CharSequence> = MutableLiveData()

    val loadingState: MutableLiveData<CharSequence> get() = isLoading
    /**
     * Starts false and becomes true only when a base product is shown.
     */
    private val isRedeemEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val redeemEnabled: MutableLiveData<Boolean> get() = isRedeemEnabled

    /**
     * The quantity sent in the redemption request starts at 0; redemption stops early only if this
     * value is null.
     */
    private val productQuantity: MutableLiveData<Int> = MutableLiveData(0)

    val balance : MutableLiveData<CharSequence?> = MutableLiveData()

    val title: MutableLiveData<String> = MutableLiveData("")
    val description: MutableLiveData<String> = MutableLiveData("")

    val quantity: MutableLiveData<Int> = MutableLiveData(0)

    val selectedQuantity: MutableLiveData<Int> = MutableLiveData(0)
    val redeemLoading: MutableLiveData<Int> = MutableLiveData(0)

    fun onCancelClick(view: View) {
        navigator.cancel()
    }

    fun onRedeemClick(view: View) {
        selectedProduct?.let {
            redeemSelectedProduct(it)
        }
    }
    private fun loadProducts(token: MicroserviceToken, ratePlanId: Int, balance: AmountInSen) {

        ViewModelExtensions.launchMicroserviceTokenWithTiming(
            this@UnlimitedYoutubeViewModel,
            application2,
            PassUseCase(dataManager, token, ratePlanId),
            ProductsCallback(token, balance, redeemLoading)
        )
    }

    private fun redeemSelectedProduct(selectedProduct: ProductClaim.UpsellProduct) {

        val quantity = productQuantity.value ?: return
        val redemptionRequest = RedemptionRequest(
            selectedProduct.configId,
            selectedProduct.boInstanceId,
            selectedProduct.sourceId,
            selectedProduct.maxisId,
            selectedProduct.productName,
            selectedProduct.productType,
            selectedProduct.actionType
        )

        token?.let {
            ViewModelExtensions.launchMicroserviceTokenUnit(
                this@UnlimitedYoutubeViewModel,
                application2,
                RedemptionUseCase(dataManager, it, quantity, redemptionRequest),
                RedeemCallback(it, selectedQuantity)
            )
        }
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token

        ViewModelExtensions.launchMicroserviceTokenWithTiming(this,
            application2,
            CreditBalanceUseCase(dataManager, token),
            object :
                ContextTokenPresenter(
                    application2,
                    token,
                    this@UnlimitedYoutubeViewModel,
                    quantity
                ) {
                override fun onError(exception: Exception) {
                    navigator.showMessage(context.getString(ResourceIdsPrimary2.response_dashboard_generic_errors))
                }

                override fun showApiViolation(apiViolation: ApiViolation) {
                    navigator.showMessage(apiViolation.message)
                }

                override fun onCreditBalance(creditBalance: CreditBalance) {
                    val balance :CharSequence = PriceFormatter.formatBalance(context, creditBalance)
                    this@UnlimitedYoutubeViewModel.balance.value = balance

                    // The account info is stored as JSON under the "accountInfo" preference key
                    // before the grace-period check, so it is saved whether or not products are
                    // loaded.
                    Json.encodeToString(AccountInfo.serializer(), creditBalance.accountInfo).let {
                        PreferenceStore.putString2(context, "accountInfo", it)
                    }

                    val ratePlanId = creditBalance.accountInfo.ratePlanId

                    // In a grace period, products are never requested, so selectedProduct stays
                    // null and redeem stays disabled.
                    when {
                        creditBalance.inGracePeriod() -> this@UnlimitedYoutubeViewModel.navigator.showGracePeriod()
                        else -> {
                            // The CreditBalance itself is passed as the AmountInSen balance for
                            // ProductsCallback.
                            loadProducts(token, ratePlanId, creditBalance)
                        }
                    }

                }
            }
        )
    }

    override fun onPostpaidToken(token: MicroserviceToken) {

    }
    /**
     * Receives the view model's redeemLoading as productLoading and hands it to TokenPresenter.
     */
    inner class ProductsCallback(token: MicroserviceToken, private val balance: AmountInSen, productLoading: MutableLiveData<Int>):
        TokenPresenter<Any?>(this@UnlimitedYoutubeViewModel, token, productLoading) {
        override fun onError(exception: Exception) {
            navigator.showMessage("Exception happened when getting Unlimited Youtube products")
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            navigator.showApiViolation(apiViolation)
        }

        override fun onSuccess(data: Any?) {
            // Only the List type is checked at runtime; the elements are cast when read in
            // handleProducts.
            @Suppress("UNCHECKED_CAST")
            handleProducts(data as List<ProductClaim>)
        }

        fun handleProducts(productClaims: List<ProductClaim>) {
            // An empty list returns before title and description are touched, so both keep their
            // previous values.
            if(productClaims.isEmpty()) return

            // only the first claim is used
            val claim = productClaims[0]

            // A null baseProducts becomes an empty list, so no product is selected and redeem
            // stays disabled, yet title and description are still set. Example: for claims [A, B],
            // where A has base products [p1, p2], p1 is selected and p2 and B are ignored.
            val baseProducts = claim.baseProducts ?: arrayListOf()

            if(!baseProducts.isNullOrEmpty()) showBaseProduct(baseProducts[0])

            title.value = claim.title
            description.value = claim.description
        }

        fun showBaseProduct(baseProduct: ProductClaim.UpsellProduct) {
            isRedeemEnabled.value = true
            selectedProduct = baseProduct
            // The price is wrapped in a SpannableString so that observers receive a CharSequence.
            val productPrice = PriceFormatter.formatProduct(application2, baseProduct)

            val builder = SpannableStringBuilder()
            builder.append(productPrice)
            isLoading.value = SpannableString.valueOf(builder)
        }

    }

    inner class RedeemCallback(token: MicroserviceToken, redeemLoading: MutableLiveData<Int>):
        TokenActionPresenter(this@UnlimitedYoutubeViewModel, token, redeemLoading) {
        override fun onSuccess() {
            this@UnlimitedYoutubeViewModel.navigator.showThankYou(InternetPassThankYouModel(application2, this@UnlimitedYoutubeViewModel.navigator.getThankYouDialogTag()))
        }

        override fun onError(exception: Exception) {
            navigator.showMessage("Exception happened when redeeming Unlimited Youtube")
        }

        override fun onApiViolation(apiViolation: ApiViolation) {
            navigator.showApiViolation(apiViolation)
        }

    }
}
