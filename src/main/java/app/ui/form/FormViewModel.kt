package app.ui.form

import android.app.Application
import android.text.Spannable
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenUseCase
import app.callback2.TokenPresenter
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidPayBillResponse
import my.com.selmezo.hotlink.network.ApiGatewayResponse
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import paybill.PayBillNavigator
import retrofit2.Response

/**
 * The pay-bill form: the typed amount, the terms checkbox and the pay button. The bill's amount
 * (in cents) seeds the field; the button opens the payment page the gateway returns for the
 * postpaid account. The button gives way to the progress bar while the request's loading count
 * is positive.
 */
class FormViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    private lateinit var listener: PayBillNavigator
    override val navigator: PayBillNavigator get() = listener

    val inputText = MutableLiveData("")
    val descriptionText = MutableLiveData<Spannable>()
    val helperText = MutableLiveData("")
    val termsAccepted = MutableLiveData(false)
    val loadingVisibility = MutableLiveData(0)
    val submitEnabled = MutableLiveData(false)

    // The screen parses the typed amount and hands it back through setAmount.
    val amountLiveData: LiveData<String> get() = inputText

    private var amount = 0f
    private var email = ""
    private var billDueDate = ""

    /** Pay bill is for postpaid accounts; without their token the page is not requested. */
    private var token: MicroserviceToken? = null

    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
    }

    override fun onPrepaidToken(token: MicroserviceToken) {}

    fun attachView(listener: PayBillNavigator) {
        this.listener = listener
    }

    fun setupArguments(amountCents: Int, email: String, billDueDate: String) {
        this.email = email
        this.billDueDate = billDueDate
        helperText.value = email
        inputText.value = String.format("%.2f", amountCents / 100f)
    }

    fun setAmount(amount: Float) {
        this.amount = amount
        submitEnabled.value = amount > 0f && termsAccepted.value == true
    }

    /** The terms checkbox (and the amount field) report their checked state here. */
    fun onSubmitClicked(view: View) {
        if (view is CompoundButton) termsAccepted.value = view.isChecked
        setAmount(amount)
    }

    fun onClearClicked(view: View) {
        inputText.value = ""
    }

    /** The second checkbox is shown as the inverse of the terms. */
    fun onRememberChecked(view: View) {
        if (view is CompoundButton) termsAccepted.value = !view.isChecked
        setAmount(amount)
    }

    fun onLoginClicked(view: View) {
        val postpaidToken = token ?: getPostpaidToken() ?: return
        if (amount <= 0f || termsAccepted.value != true) return
        val channelName = getApplication2().getString(ResourceIdsPrimary2.channelName)
        launchMicroserviceTokenUseCase(this, getApplication2(), PayBillUseCase(postpaidToken, channelName),
            object : TokenPresenter<PostpaidPayBillResponse>(this, postpaidToken, loadingVisibility) {
                override fun onNext(result: PostpaidPayBillResponse) = navigator.navigateToUrl(result.url)
            })
    }

    // The gateway's pay-bill type for a bill paid from the app (the bill screen's pay button).
    inner class PayBillUseCase(token: MicroserviceToken, private val channelName: String) :
        MicroserviceTokenUseCase(token) {
        override suspend fun getUseCase(): Response<ApiGatewayResponse<PostpaidPayBillResponse>> =
            dataManager.postpaidPayBill(token, PAY_BILL_TYPE, channelName)
    }

    companion object {
        const val PAY_BILL_TYPE = 1
    }
}
