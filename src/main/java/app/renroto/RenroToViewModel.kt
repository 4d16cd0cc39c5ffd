/*
 * Drives the booster popup: a prepaid token starts a credit-balance request, and its result stores
 * the rate plan and, outside a grace period, loads the booster list. Row selection arrives through
 * onBoosterSelected. Confirming redeems the first selected booster via RedemptionUseCase, and the
 * navigator shows each outcome. setNavigator must run before any callback fires, and
 * onPrepaidToken must set token before onConfirmClick, since both are lateinit. onConfirmClick
 * reads the selected flags on the Item objects held in boosters.
 */
package app.renroto

import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import app.binding.adapters.launchMicroserviceTokenUnit
import app.binding.adapters.launchMicroserviceTokenWithTiming
import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.callback2.ContextTokenPresenter
import app.callback2.TokenActionPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import listener.BoosterSelectionListener
import my.com.selmezo.hotlink.model.AmountInSen
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.RenroTo
import my.com.selmezo.hotlink.model.Item
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.RedemptionRequest
import my.com.selmezo.hotlink.network.ApiViolation
import app.preferences.PreferenceStore
import app.upsell.RedemptionUseCase
import app.resources2.ColorRes
import app.resources2.ResourceIdsPrimary2

class RenroToViewModel(
    context: Application,
    dataManager: ApiFacade,
    private val analyticsManager: AnalyticsTracker
) : BaseViewModel(context, dataManager), BoosterSelectionListener {

    /**
     * Holds a copy of the fetched booster list; the copy shares the Item objects, so their
     * selected flags stay visible here.
     */
    private val boosters = MutableLiveData<ArrayList<Item>?>()
    private val title = MutableLiveData("")
    private val buttonColor = MutableLiveData(0)
    private val loading = MutableLiveData(0)
    private val claimLoading = MutableLiveData(0)
    private val creditBalance = MutableLiveData<CreditBalance>()
    private val purchaseDone = MutableLiveData(false)
    /**
     * Starts at 0 and is replaced once the credit balance arrives; redeemBooster uses whatever
     * value it holds at confirm time.
     */
    private val ratePlanId = MutableLiveData(0)

    /**
     * Within this class it is set only after a successful redemption, not on row selection.
     */
    private var selectedBooster: Item? = null

    lateinit var token: MicroserviceToken
    private lateinit var screenNavigator: RenroToNavigator
    /**
     * Reading this before setNavigator throws UninitializedPropertyAccessException, and every
     * callback reaches the navigator through navigator2.
     */
    override val navigator: RenroToNavigator get() = screenNavigator

    fun setNavigator(navigator: RenroToNavigator) {
        screenNavigator = navigator
    }

    val navigator2: RenroToNavigator
        get() = navigator

    fun onCloseClick(view: View) = navigator2.dismiss()

    /**
     * Redeems only the first selected booster and then returns; with no selection or no list
     * loaded, nothing happens.
     */
    fun onConfirmClick(view: View) {
        boosters.value?.forEach { item ->
            if (item.selected) {
                trackBoosterEvent("Validate Booster", item.gaName, "Booster Popup")
                redeemBooster(item)
                return
            }
        }
    }

    public override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        // The credit balance comes first because its callback supplies the rate plan id that the
        // booster request needs.
        launchMicroserviceTokenWithTiming(
            getAppContext(),
            CreditBalanceUseCase(dataManager, token),
            CreditBalanceCallback(token)
        )
    }

    /**
     * Postpaid tokens start no request, so the booster list never loads for them.
     */
    public override fun onPostpaidToken(token: MicroserviceToken) {}

    /**
     * Loads the booster list for the rate plan. The CreditBalance is passed in as AmountInSen and
     * handed on to the list callback.
     */
    private fun fetchAccountInfo(token: MicroserviceToken, ratePlanId: Int, data: AmountInSen) {
        this.buttonColor.value = ContextCompat.getColor(getAppContext(), ColorRes.BUTTON_COLOR)
        launchMicroserviceTokenWithTiming(
            getAppContext(),
            BoosterTokenUseCase(dataManager, token, ratePlanId),
            RenroToViewModel.BoosterListCallback(
                getAppContext(),
                this,
                data,
                navigator2,
                this.loading,
                token
            )
        )
    }

    private fun redeemBooster(item: Item) {
        // ratePlanId starts at 0 rather than null, so this block runs even before the balance
        // arrives.
        ratePlanId.value?.let { planId ->
            launchMicroserviceTokenUnit(
                getAppContext(),
                RedemptionUseCase(
                    dataManager, this.token, planId,
                    RedemptionRequest(
                        item.configId,
                        item.boInstanceId,
                        item.sourceId,
                        item.maxisId,
                        item.name,
                        item.productType,
                        item.actionType
                    )
                ), PurchaseCallback(this.token, this.claimLoading, item)
            )
        }
    }

    /**
     * The position indexes into boosters with get, so it must lie inside the loaded list. A
     * selection turns purchaseDone true and the button colour white.
     */
    override fun onBoosterSelected(position: Int) {
        boosters.value?.get(position)?.gaName?.let {
            trackBoosterEvent(
                it,
                "Select Booster",
                "Booster Popup"
            )
        }
        purchaseDone.value = true
        buttonColor.value =
            ContextCompat.getColor(getAppContext(), android.R.color.white)
    }
    fun getPurchaseDone(): MutableLiveData<Boolean> = purchaseDone

    fun getClaimLoading(): MutableLiveData<Int> = claimLoading

    fun getCreditBalance(): MutableLiveData<CreditBalance> = creditBalance

    fun getButtonColor(): MutableLiveData<Int> = buttonColor

    fun getSelectedBooster(): Item? = selectedBooster

    fun getBoosters(): MutableLiveData<ArrayList<Item>?> = boosters

    fun getLoading(): MutableLiveData<Int> = loading

    fun getRatePlanId2(): MutableLiveData<Int> = ratePlanId

    fun getTitle(): MutableLiveData<String> = title

    fun setSelectedBooster(boosterItem: Item) {
        selectedBooster = boosterItem
    }

    /**
     * The first two and the last arguments are fixed, so only the action, booster name and source
     * vary between events.
     */
    fun trackBoosterEvent(action: String, boosterName: String, eventSource: String) {
        analyticsManager.trackEventWithCategory(
            "Booster",
            "Internet",
            boosterName,
            action,
            eventSource,
            "Prepaid"
        )
    }

    /**
     * Reports the redemption result for one item, passing claimLoading to the base presenter
     * instead of loading.
     */
    inner class PurchaseCallback(
        token: MicroserviceToken,
        claimLoading: MutableLiveData<Int>,
        private val item: Item
    ) : TokenActionPresenter(this@RenroToViewModel, token, claimLoading) {
        override fun onSuccess() {
            setSelectedBooster(item)
            trackBoosterEvent(
                "Successful Purchase",
                item.gaName,
                "Booster Popup"
            )
            val dialogModel = ThankYouDialogModel(getAppContext(), navigator2.getThankYouTag())
            navigator2.showThankYou(dialogModel)
        }

        public override fun showApiViolation(apiViolation: ApiViolation) {
            trackBoosterEvent(
                "Failed Purchase",
                item.gaName,
                "Booster Popup"
            )
            navigator2.showApiError(apiViolation)
        }

        override fun onError(e: Exception) {
            navigator2.showErrorMessage(getAppContext().getString(ResourceIdsPrimary2.genericError))
        }
    }

    /**
     * Nested rather than inner, so it reaches the view model's LiveData through the viewModel2
     * reference passed in.
     */
    class BoosterListCallback(
        private val context: Context,
        private val viewModel2: RenroToViewModel,
        private val balance: AmountInSen,
        private val navigator: RenroToNavigator,
        renroToLoading: MutableLiveData<Int>,
        token: MicroserviceToken
    ) : TokenPresenter<RenroTo>(viewModel2, token, renroToLoading) {
        override fun onSuccess(data: RenroTo) {
            // The title is set even when boosters is null; in that case the server error message,
            // or an empty string, is shown instead of a list.
            data.boosters.let {
                viewModel2.apply {
                    title.value = data.title
                    it?.run {
                        boosters.value = ArrayList(this)
                    } ?: this@BoosterListCallback.navigator.showErrorMessage(data.errorMessage.orEmpty())
                }
            }
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            navigator.showApiViolation(apiViolation)
        }

        override fun onError(e: Exception) {
            navigator.showErrorMessage(context.getString(ResourceIdsPrimary2.genericError))
        }
    }

    /**
     * Shares the loading LiveData with the booster list request, which is started from inside this
     * callback.
     */
    inner class CreditBalanceCallback(token: MicroserviceToken) :
        ContextTokenPresenter(getAppContext(), token, this@RenroToViewModel, loading) {
        override fun onCreditBalance(data: CreditBalance) {
            creditBalance.setValue(data)
            // Persists accountInfo as JSON under the accountInfo key, whatever the grace-period
            // outcome.
            PreferenceStore.putString2(
                this.context,
                "accountInfo",
                Json.encodeToString(data.accountInfo)
            )

            val ratePlanId = data.accountInfo.ratePlanId
            this@RenroToViewModel.ratePlanId.value = ratePlanId

            // In a grace period the chain stops here and no booster list is requested.
            if (data.inGracePeriod()) {
                navigator2.showGracePeriod()
            } else {
                fetchAccountInfo(this.token, ratePlanId, data)
            }
        }

        /**
         * Unlike the booster list callback, only the violation message is shown here.
         */
        override fun showApiViolation(apiViolation: ApiViolation) {
            navigator2.showErrorMessage(apiViolation.message)
        }

        override fun onError(e: Exception) {
            navigator2.showErrorMessage(this.context.getString(ResourceIdsPrimary2.genericError))
        }
    }
}
