/*
 * Drives the share-top-up TAC step. onTacSent loads the phone number, amount, countdown and TAC
 * into the fields. A send click posts the TAC, phone number and amount through ShareTacUseCase,
 * and on success it shows a confirmation text built from them. A verify click asks for a fresh TAC
 * through PrileTecUseCase, and VerifyTacCallback feeds the reply back into onTacSent. Both clicks
 * need the token that onPrepaidToken stores; before it arrives they do nothing. A postpaid token
 * is ignored.
 */
package priletec

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.binding.adapters.underlineText
import app.callback2.TokenPresenter
import app.resources2.ResourceIdsPrimary2
import app.util.warmUpCache
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation

class PrileTecTacViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {
    /**
     * In hundredths; the success text shows amount / 100, so 500 appears as 5.0.
     */
    var amount : Int = 0
        private set
    var countdown = 0
        private set
    val tacText = MutableLiveData <String>("")
    val errorMessage = MutableLiveData("")
    /**
     * Set only by onPrepaidToken; while it is null, both onSendTacClick and onVerifyClick return
     * without a request.
     */
    private var token: MicroserviceToken? = null
    var phoneNumber = ""
        private set
    val resendText = MutableLiveData<CharSequence>()
    val countdownText = MutableLiveData<String>()
    val sendLoading = MutableLiveData(0)
    val verifyLoading = MutableLiveData(0)
    override lateinit var navigator: DialogContentView

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
    }

    fun onBackClick(view: View) {
       navigator.onCloseClicked(view)


    }


    fun onSendTacClick(view: View) {
        token?.let { token ->
            try {

                val tac = tacText.value.toString()

                // Sends the current field values, so onTacSent must have run first or the phone
                // number is "" and the amount 0.
                launchMicroserviceTokenWithTiming(this,getApplication2(), ShareTacUseCase(
                    getDataManager(),
                    token,
                    tac,
                    phoneNumber,
                    amount
                ), SendTacCallback(token))

            } catch (e: NumberFormatException) {

            }
        }
    }

    override fun getBaseNavigator(): DialogContentView {
        return navigator
    }


    inner class SendTacCallback(token: MicroserviceToken) :
        TokenPresenter<String>(this@PrileTecTacViewModel, token, sendLoading) {


        override fun showSuccess(data: String) {
            // For example, amount 1250 and phone "60123" fill the format with 12.5 and "60123".
            val text = getApplication2().getString(ResourceIdsPrimary2.prileTecSuccessMessage, (amount.toFloat() / 100),phoneNumber)
            navigator.showContent(text)
            // The cache is warmed only after a successful send.
            warmUpCache(getApplication2())
        }


        override fun onFailure(e: Exception) {
            // Any failure replaces the error text with the generic message, whatever the exception
            // was.
            errorMessage.value = getApplication2().getString(ResourceIdsPrimary2.genericErrorMessage)
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            errorMessage.value = apiViolation.message
        }
    }



    /**
     * errorMessage defaults to "", so each call clears an error shown earlier unless a new one is
     * passed.
     */
    fun onTacSent(cleanPhoneNumber: String, amount: Int, countdown: Int, tac: String, errorMessage: String = "") {

        this.phoneNumber = cleanPhoneNumber
        this.amount = amount
        this.countdown = countdown
        this.errorMessage.value = errorMessage

        val text = getApplication2().getString(ResourceIdsPrimary2.priceFormat)
        countdownText.value = PriceFormatter.formatBalance(text, countdown,false, 0.75f, 1f)


        // The resend label is rebuilt as underlined text on every call.
        resendText.value = underlineText(getApplication2().getString(ResourceIdsPrimary2.resendTacLabel))
        this.tacText.value  = tac

    }

    fun onVerifyClick(view: View) {
        token?.let { token ->

            errorMessage.value = ""

            launchMicroserviceTokenWithTiming(this,getApplication2(), PrileTecUseCase(getDataManager(), token, phoneNumber), VerifyTacCallback(phoneNumber, token, amount))

        }
    }


    /**
     * Captures the phone number and amount at click time, so onTacSent restores those values even
     * if the fields change in between.
     */
    inner class VerifyTacCallback(
        private val cleanPhoneNumber: String,
        token: MicroserviceToken,
        private val amount: Int
    ) : TokenPresenter<String>(this@PrileTecTacViewModel, token, verifyLoading) {

        override fun showSuccess(data: String) {
            // Passes the current countdown back unchanged and sets the reply as the new TAC text.
            onTacSent(cleanPhoneNumber, amount, countdown, data)
        }


        override fun showApiViolation(apiViolation: ApiViolation) {
            errorMessage.value = apiViolation.message
        }

    }

}
