/*
 * Handles the result of a token refresh started from a LoginScreenTokenController. A successful
 * result replaces the use case's token, is saved as JSON and then leads to another requestToken
 * call with the given TokenPresenter. An error or an API violation only calls the controller's
 * retry.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.callback2.TokenPresenter
import app.preferences.PreferenceStore
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import login.LoginScreenTokenController
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class LoginTokenCallback(private val loginCallback: LoginScreenTokenController,
                         viewModel: BaseViewModel,
                         token: MicroserviceToken,
                         private val microserviceTokenUseCase: MicroserviceTokenUseCase,
                         private val callback: TokenPresenter<*>,
                         loadingCounter: MutableLiveData<*>) :
        TokenPresenter<Any?>(viewModel, token, loadingCounter) {

    override fun onError(e: Exception) {
        loginCallback.retry()
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
        loginCallback.retry()
    }

    /**
     * The unchecked cast throws ClassCastException if the payload is null or is not a
     * MicroserviceToken.
     */
    override fun onSuccess(data: Any?) {
        saveTokenAndProceed(data as MicroserviceToken)
    }

    fun saveTokenAndProceed(data: MicroserviceToken) {
        // The refreshed token keeps the account type of the current one
        val postpaid = microserviceTokenUseCase.token.isPostpaid
        data.isPostpaid = postpaid
        // The flag above has to be read before this swap, or it would come from the new token.
        // After the swap, requestToken runs with the refreshed token.
        microserviceTokenUseCase.token = data
        // For example, a prepaid account's token JSON is stored under prepaidToken.
        val key = if (postpaid) "postpaidToken" else "prepaidToken"
        val context = viewModel.application
        PreferenceStore.putString(context, key, Json.encodeToString(data))
        loginCallback.requestToken(microserviceTokenUseCase, callback)
    }


}
