/*
 * Backs a roaming-pass confirmation dialog. bindRoamingModel fills the title, the HTML pass
 * detail, the formatted amount and the button label from a DalriVanModel, and stores the ids used
 * for ordering. On confirm, a postpaid-barred account only navigates back. Any other account
 * submits a postpaid order with the token that onPostpaidToken stored earlier. On success, the
 * callback tracks the pass and tells the navigator to confirm. bindRoamingModel must run before
 * any click handler, because it assigns the lateinit navigator.
 */
package dalrivan

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.callback2.TokenPresenter
import my.com.selmezo.hotlink.model.DalriVanModel
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidOrderDataResponse
import my.com.selmezo.hotlink.model.RequestPostpaidOrderData
import resources.R
import app.usecase.PostpaidOrderUseCase
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.FeedbackManager
import app.binding.adapters.PriceFormatter
import app.binding.adapters.htmlToSpannable
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.dialog.BaseDialogViewModel

class DalriVanViewModel(context: Application, dataManager: ApiFacade) : BaseDialogViewModel(context, dataManager) {

    val title: MutableLiveData<String> = MutableLiveData("")
    val passDetail: MutableLiveData<CharSequence> = MutableLiveData()
    val buttonText: MutableLiveData<String> = MutableLiveData("")
    var amountText: MutableLiveData<CharSequence> = MutableLiveData()
        private set

    var postpaidBarred: Boolean = false
        private set
    /**
     * Set only by onPostpaidToken. While it is null, submitOrder still logs the event and builds
     * the request, but launches nothing.
     */
    private var microserviceToken: MicroserviceToken? = null
    private var ratePlanId: String = ""
    private var productBoId: String = ""
    private var countryName: String = ""

    val creditLoading = MutableLiveData(0)

    override lateinit var navigator: DalriVanNavigator

    fun bindRoamingModel(dalriVanModel: DalriVanModel, dalriVanAlertDialogNavigator: DalriVanNavigator) {
        title.value = dalriVanModel.title
        passDetail.value = htmlToSpannable(dalriVanModel.passDetail)
        productBoId = dalriVanModel.productBoId
        countryName = dalriVanModel.countryName
        ratePlanId = dalriVanModel.ratePlanId
        postpaidBarred = dalriVanModel.isPostpaidBarred
        val amountPlaceHolder = getAppContext().getString(R.string.info_rm_str_placeholder)
        amountText.value = PriceFormatter.buildSpannableAmount(amountPlaceHolder, dalriVanModel.amount, 0.7f, 1.0f, true)
        navigator = dalriVanAlertDialogNavigator
        // A barred account gets an OK button because confirming only navigates back; any other
        // account gets Proceed, which submits the order.
        buttonText.value = if (postpaidBarred) getAppContext().getString(R.string.btn_ok) else getAppContext().getString(R.string.text_proceed)
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        microserviceToken = token
    }

    fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        if (postpaidBarred) {
            navigator.navigateBack()
        } else {
            submitOrder()
        }
    }

    fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        navigator.onCancel()
    }

    private fun submitOrder() {
        // This is logged on every attempt, before the token check, so the event is recorded even
        // when no order is launched.
        AnalyticsEvents.instance.logEvent("begin_checkout", "Roaming", "Roaming Pass - Begin Checkout", title.value.orEmpty())
        // ratePlanId, productBoId and countryName come from the bound model; every other argument
        // is fixed for every roaming order.
        val requestPostpaidOrderData = RequestPostpaidOrderData(
            ratePlanId,
            productBoId,
            true,
            false,
            "postpaid",
            "roaming",
            countryName,
            null,
            0L
        )
        microserviceToken?.let { token ->
            launchMicroserviceTokenWithTiming(getAppContext(), PostpaidOrderUseCase(dataManager, token, ratePlanId, requestPostpaidOrderData), PostpaidOrderCallback(token, creditLoading))
        }
    }

    /**
     * Inner so that onSuccess can reach the outer navigator. It hands the view model, the token
     * and the shared creditLoading counter to TokenPresenter, and overrides only the success case.
     */
    inner class PostpaidOrderCallback(token: MicroserviceToken, creditLoading: MutableLiveData<Int>) :
        TokenPresenter<PostpaidOrderDataResponse>(this@DalriVanViewModel, token, creditLoading) {
        override fun onSuccess(data: PostpaidOrderDataResponse) {
            FeedbackManager().trackRoamingPass(getAppContext(), token)
            this@DalriVanViewModel.navigator.onConfirm()
        }
    }
}
