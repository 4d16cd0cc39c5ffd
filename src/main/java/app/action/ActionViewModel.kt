package app.action

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchBodylessUseCase
import app.callback2.TokenActionPresenter
import ebill.UpdateBillsPreferenceUseCase
import ebillemail.EBillEmailListener
import my.com.selmezo.hotlink.model.EmailBillRequestBody
import my.com.selmezo.hotlink.model.MicroserviceToken

/**
 * The e-bill email form: the primary button saves the typed address as the e-bill email of the
 * postpaid account, the secondary button cancels. The button and its progress bar follow the
 * request's loading count.
 */
class ActionViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    private lateinit var listener: EBillEmailListener
    override val navigator: EBillEmailListener get() = listener

    private val messageText = MutableLiveData("")
    private val visibility = MutableLiveData(0)

    /**
     * E-bills belong to postpaid accounts, so only the postpaid token is kept; without it the
     * address is not sent.
     */
    private var token: MicroserviceToken? = null

    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
    }

    override fun onPrepaidToken(token: MicroserviceToken) {}

    fun attachView(listener: EBillEmailListener) {
        this.listener = listener
    }

    fun setEmail(email: String) {
        messageText.value = email
    }

    fun getMessageText(): MutableLiveData<String> = messageText

    fun getVisibility(): MutableLiveData<Int> = visibility

    fun onPrimaryClicked(view: View) {
        val postpaidToken = token ?: return
        val email = messageText.value.orEmpty().trim()
        launchBodylessUseCase(
            this, getApplication2(),
            UpdateBillsPreferenceUseCase(dataManager, postpaidToken, EmailBillRequestBody(email, false)),
            EmailCallback(postpaidToken, email)
        )
    }

    fun onSecondaryClicked(view: View) {
        navigator.onCancel()
    }

    inner class EmailCallback(token: MicroserviceToken, private val email: String) :
        TokenActionPresenter(this@ActionViewModel, token, visibility) {

        override fun onSuccess() {
            navigator.onEmailSubmitted(email)
        }

        override fun onError(e: Exception) {
            navigator.onEmailFailed()
        }
    }
}
