/*
 * Backs the confetti screen shown after a spin. bindArgs copies the navigation arguments into
 * LiveData for the layout, covering token counts, product title and whether redeem is offered. It
 * then reloads the stored purchase link, text and button label from preferences. A redeem click
 * proceeds only when four things are present: a prepaid token delivered earlier through
 * onPrepaidToken, the rate plan from bindArgs, and the stored URL and launch type. It then runs
 * ShopUrlUseCase, and RedeemCallback dismisses the screen and opens the returned URL. Close and
 * redirect clicks go straight to the navigator.
 */
package app.spinwheel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.getQuantityText
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenPresenter
import app.preferences.PreferenceStore
import app.preferences.getSpacingType
import app.resources2.ResourceIdsPrimary2
import app.resources2.ResourceIdsSecondary
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.BasicUrlModel
import my.com.selmezo.hotlink.model.MaxisTVPurchaseCta
import my.com.selmezo.hotlink.model.MaxisTVPurchaseText
import my.com.selmezo.hotlink.model.MaxisTVUrl
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ProductMelveVioDetailResponse
import my.com.selmezo.hotlink.model.UpdatedUrlModel
import my.com.selmezo.hotlink.model.UrlModel
import shop.ShopUrlUseCase

class SpinTheWheelConfettiViewModel(context: Application, dataManager: ApiFacade)
    : BaseViewModel(context, dataManager) {

    override lateinit var navigator: Navigator3
    val points = MutableLiveData(0)

    val productTitleText = MutableLiveData("")
    private val giveAwayState = MutableLiveData<ProductMelveVioDetailResponse.GiveAway?>()
    /**
     * Set only in bindArgs. It chooses the plural form of obtainableText.
     */
    var obtainableCount = 0
        private set
    var obtainableText = MutableLiveData("")
        private set
    val balanceText = MutableLiveData("0")
    val obtainedBalance = MutableLiveData("0")
    val redeemable = MutableLiveData(false)
    var purchaseTextLabel = MutableLiveData("")
        private set
    var showRedeemState = MutableLiveData(false)
        private set
    val ctaLabel = MutableLiveData("")
    /**
     * These fields are filled by restorePurchaseData. launchType and url start as empty strings
     * but become null when no stored URL parses.
     */
    private var maxisTvUrl: MaxisTVUrl? = null
    private var purchaseText: MaxisTVPurchaseText? = null
    private var purchaseCta: MaxisTVPurchaseCta? = null
    private var launchType: String? = ""
    private var url: String? = ""
    private var ratePlanId: Int? = null
    private var token: MicroserviceToken? = null


    /**
     * Start shop URL use case
     *
     * @param urlModel      Model representing details of web view URL
     * @param tokenPayload  Result of microservice token API
     */
    private fun requestRedemption(tokenPayload: MicroserviceToken, ratePlanId: Int, urlModel: UrlModel) {
        // The callback receives the same token and URL model, so on success it can combine the
        // returned URL with that model.
        launchMicroserviceTokenWithTiming(
            viewModel = this,
            context = getApplication2(),
            useCase = ShopUrlUseCase(
                dataManager = dataManager,
                token = tokenPayload,
                ratePlanId = ratePlanId,
                urlModel = urlModel
            ),
            callback = RedeemCallback(tokenPayload = tokenPayload, urlModel = urlModel)

        )
    }


    /**
     * Postpaid tokens are ignored, so token stays null and onRedeemClick returns without doing
     * anything.
     */
    override fun onPostpaidToken(tokenPayload: MicroserviceToken) {
    }

    override fun onPrepaidToken(tokenPayload: MicroserviceToken) {
      token = tokenPayload
    }

    fun provideNavigator(): Navigator3 = navigator

    fun bindArgs(args: SpinTheWheelConfettiFragmentArgs){
        giveAwayState.value = args.giveaway
        // A missing giveaway or token counts as 0.
        obtainableCount = giveAwayState.value?.token?.obtainable ?: 0
        obtainedBalance.value = giveAwayState.value?.token?.obtainedBal.toString()
        // Redeemable is true only for a positive balance; a null balance is treated as 0.
        redeemable.value = (giveAwayState.value?.token?.obtainedBal ?: 0) > 0
        // With product title "A" and upsell "B", the message receives "A B". With an empty upsell
        // it receives just "A".
        productTitleText.value = if (args.upsellProductTitle.isNullOrEmpty()){
            getApplication2().getString(ResourceIdsPrimary2.productTitleMessage, args.productTitle)
        }else{
            val product = args.productTitle+" "+ args.upsellProductTitle
            getApplication2().getString(ResourceIdsPrimary2.productTitleMessage, product)
        }
        obtainableText.value = getApplication2().getQuantityText(ResourceIdsSecondary.obtainableTokens, obtainableCount)

        showRedeemState.value = args.showRedeemViuTv
        ratePlanId = args.ratePlanId
        // Preferences are re-read on every bind, so labels follow the latest stored values.
        restorePurchaseData()
    }


    private fun restorePurchaseData() {
        // An empty default makes decoding fail. The resulting serialization exception is an
        // IllegalArgumentException, so a missing or malformed entry ends as null.
        var json = PreferenceStore.getString2(getApplication2(), "maxisTVUrl", "")

        maxisTvUrl = try {
            Json.decodeFromString(MaxisTVUrl.serializer().nullable, json)
        } catch (e: IllegalArgumentException) {
            null
        }

        json = PreferenceStore.getString2(getApplication2(), "maxisTVText", "")

        purchaseText = try {
            Json.decodeFromString(MaxisTVPurchaseText.serializer().nullable, json)
        } catch (e: IllegalArgumentException) {
            null
        }

        launchType = maxisTvUrl?.launchType
        url = maxisTvUrl?.url

        json = PreferenceStore.getString2(getApplication2(), "maxisTVPurchaseCTA", "")

        purchaseCta = try {
            Json.decodeFromString(MaxisTVPurchaseCta.serializer().nullable, json)
        } catch (e: IllegalArgumentException) {
            null
        }

        // A spacing type of 0 selects the malay field, and any other value selects the english
        // one. A missing text leaves the label null.
        purchaseTextLabel.value = if (getSpacingType() == 0) purchaseText?.malay else purchaseText?.english
        ctaLabel.value = if (getSpacingType() == 0) purchaseCta?.malay else purchaseCta?.english
    }

    fun onRedeemClick(view: View) {
        // Without a prepaid token the click is ignored.
        val tokenPayload = token ?: return
        // The nested lets call requestRedemption only when the rate plan, URL and launch type are
        // all non-null.
        ratePlanId?.let {_ratePlanId ->
            url?.let { _url ->
                launchType?.let { _launchType ->
                    requestRedemption(tokenPayload,
                        _ratePlanId, BasicUrlModel(url = _url, launchType = _launchType))

                }
            }
        }
    }

    fun onCloseClick(view: View) {
        navigator.close()
    }

    fun onRedirectClick(view: View) {
        // Navigates only when the giveaway has a redirection URL.
        giveAwayState.value?.redirection?.url?.let { navigator.openRedirection(it) }
    }


    inner class RedeemCallback(private val urlModel: UrlModel,tokenPayload: MicroserviceToken)
        : TokenPresenter<String>(this@SpinTheWheelConfettiViewModel, tokenPayload,points) {

        override fun onSuccess(url: String) {
           onRedeemSuccess(url)
        }

        private fun onRedeemSuccess(url: String) {
            // The current screen is dismissed before the returned URL is opened.
            navigator.dismiss()
            val model = UpdatedUrlModel(url, urlModel)
            navigator.openUrl(model)
        }
    }
}
