/*
 * Backs the top-up success dialog with LiveData for its texts and saved-cards visibility, plus
 * click handlers that call into the navigator the dialog attaches. onSubmitClicked uses the
 * prepaid token to fetch a payment method. Through PaymentMethodCallback, it passes the response
 * to onUrlSelected or an error message to showErrorDialog. No fetch happens with only a postpaid
 * token, since onPostpaidToken stores nothing.
 */
package topupsuccess

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ConfigurableViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenPresenter
import app.home.PaymentMethodUseCase
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.MaxisPaymentMethodResponse
import my.com.selmezo.hotlink.model.MicroserviceToken

class TopUpSuccessViewModel(context: Application, dataManager: ApiFacade) : ConfigurableViewModel(context, dataManager) {

    val title = MutableLiveData<String>("")
    private val subtitle = MutableLiveData<String>("")
    private val buttonLabel = MutableLiveData<String>("")
    val messageText = MutableLiveData<String?>("")
    val savedCardsVisible = MutableLiveData<Boolean>(false)
    val selectedIndex = MutableLiveData(0)

    override fun onPostpaidToken(token: MicroserviceToken) {
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
    }

    override fun getScreenName(): String = ""

    override fun getCategory(): String = ""

    /**
     * attachNavigator must run before onPrimaryClick or onSubmitClicked, or this lateinit access
     * throws.
     */
    override lateinit var navigator: TopUpSuccessNavigator


    fun attachNavigator(topupSuccessDialogNavigator: TopUpSuccessNavigator) {
        navigator = topupSuccessDialogNavigator
    }

    fun onPrimaryClick(view: View) {
        navigator.onButtonClick(view)
    }

    private var token: MicroserviceToken? = null

    fun onSubmitClicked(view: View) {
        // Until a prepaid token arrives the click does nothing.
        token?.let { token ->
            launchMicroserviceTokenWithTiming(
                viewModel = this,
                context = getApplication2(),
                useCase = PaymentMethodUseCase(getDataManager(), token),
                callback = PaymentMethodCallback(
                    token,
                    selectedIndex,
                    navigator
                )
            )
        }
    }

    inner class PaymentMethodCallback(
        token: MicroserviceToken,
        loading: MutableLiveData<Int>,
        private val topupSuccessDialogNavigator: TopUpSuccessNavigator
    ) : TokenPresenter<MaxisPaymentMethodResponse>(this@TopUpSuccessViewModel, token, loading) {
        override fun onSuccess(data: MaxisPaymentMethodResponse) {
            // The response object itself is handed to onUrlSelected, which takes a UrlModel.
            topupSuccessDialogNavigator.onUrlSelected(data)
        }

        override fun onError(e: Exception) {
            // Every exception maps to the same localized message; the exception's own text is not
            // shown.
            val message = getApplication2().getString(ResourceIdsPrimary2.paymentMethodError)
            topupSuccessDialogNavigator.showErrorDialog(message)
        }

    }

}
