/*
 * Handles the result of a token refresh started from a LoginScreenController. A successful result
 * is saved as the current token and persisted, and then the controller's requestToken is called
 * again with the same use case and TokenActionPresenter. An error or an API violation only calls
 * the controller's retry. The class plugs these steps into the success and failure hooks of
 * TokenPresenter.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.callback2.TokenActionPresenter
import app.callback2.TokenPresenter
import app.preferences.PreferenceStore
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import login.LoginScreenController
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class BodylessLoginTokenCallback(private val bodylessLoginCallback: LoginScreenController,

                         viewModel: BaseViewModel,
                         token: MicroserviceToken,
                         private val microserviceTokenUseCase: MicroserviceTokenUseCase,
                         private val callback: TokenActionPresenter,
                         loadingCounter: MutableLiveData<*>) :
        TokenPresenter<Any?>(viewModel, token, loadingCounter) {

    override fun onError(e: Exception) {
        bodylessLoginCallback.retry()
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
        bodylessLoginCallback.retry()
    }

    /**
     * The payload must be a MicroserviceToken, because the unchecked cast throws
     * ClassCastException for any other value, null included.
     */
    override fun onSuccess(data: Any?) {
        saveTokenAndProceed(data as MicroserviceToken)
    }

    fun saveTokenAndProceed(data: MicroserviceToken) {
        // The refreshed token keeps the account type of the current one
        val postpaid = microserviceTokenUseCase.token.isPostpaid
        data.isPostpaid = postpaid
        // The flag is read before this swap so that it comes from the old token. The swap also
        // makes the requestToken call below run with the refreshed token.
        microserviceTokenUseCase.token = data
        // For example, a postpaid account has its token JSON stored under postpaidToken, and any
        // other account under prepaidToken.
        val key = if (postpaid) "postpaidToken" else "prepaidToken"
        val context = viewModel.application
        PreferenceStore.putString(context, key, Json.encodeToString(data))
        bodylessLoginCallback.requestToken(microserviceTokenUseCase, callback)
    }


}
