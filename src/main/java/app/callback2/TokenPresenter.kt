/*
 * Base for token-authenticated calls that return a typed result. A success passes down onSuccess,
 * showSuccess, onResult and onNext, each forwarding by default, and onNext does nothing, so a
 * subclass overrides whichever level it needs. refreshToken reads the stored token of the same
 * kind as the use case's token and stops early when both it and this presenter's token have empty
 * access tokens. Otherwise it starts a usage fetch whose callback is given the use case and this
 * presenter.
 */
package app.callback2

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.AppLogger
import app.binding.adapters.ViewModelExtensions
import app.home.FetchUsageUseCase
import app.home.LoginTokenCallback
import app.preferences.PreferenceStore
import app.reflect.getKClass
import com.google.firebase.crashlytics.FirebaseCrashlytics
import login.LoginScreenTokenController
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

abstract class TokenPresenter<T>(viewModel: BaseViewModel, open var token: MicroserviceToken, loadingCounter: MutableLiveData<*>) : ViewModelPresenter<T>(viewModel, loadingCounter) {

    // Presenters that only show the result override showSuccess, onResult or onNext instead of
    // onSuccess.
    override fun onSuccess(model: T) = showSuccess(model)

    open fun showSuccess(data: T) = onResult(data)

    open fun onResult(data: T) = onNext(data)

    open fun onNext(result: T) {}

    open fun refreshToken(microserviceTokenUseCase: MicroserviceTokenUseCase) {
        val loginScreenTokenController = LoginScreenTokenController(viewModel)
        // The use case's own token decides the key: a postpaid token reads "postpaidToken", and
        // any other reads "prepaidToken".
        val tokenKey = if (microserviceTokenUseCase.token.isPostpaid) {
            "postpaidToken"
        }
        else {
            "prepaidToken"
        }
        val tokenBlob = PreferenceStore.getString(viewModel.application, tokenKey, "")

        // When no stored token is parsed, the empty-token check is skipped and the fetch below
        // still runs.
        val tokenFromPrefs = tokenBlob?.convertToJavaObject(MicroserviceToken.serializer())
        if (tokenFromPrefs != null) {
            // Only the two token lengths are logged, not the tokens themselves.
            AppLogger.logDebug(
                    "MORGAN",
                    "HRA-9186 possibly updated token's access length is "
                            + tokenFromPrefs.access_token.length
                            + " versus the token that we started the API call with, whose length is "
                            + token.access_token.length)
            // Both must be empty: stored "" with current "" stops here, while stored "abc" with
            // current "" goes on to the fetch.
            if (tokenFromPrefs.access_token.isEmpty() && token.access_token.isEmpty()) {
                loginScreenTokenController.retry()

                // The recorded error names the user's uuid and the use case class.
                val error = Exception("UUID: ${token.user.uuid}, Error: Empty Token, Use Case: ${microserviceTokenUseCase.getKClass()}")
                FirebaseCrashlytics.getInstance().recordException(error)
                return
            }
        }
        // The fetch uses this presenter's token, not the one read from preferences.
        ViewModelExtensions.launchMicroserviceTokenUseCase(viewModel, viewModel.application, FetchUsageUseCase(viewModel.dataManager, token), LoginTokenCallback(loginScreenTokenController, viewModel, token, microserviceTokenUseCase, this, loadingCounter))
    }

}
