/*
 * Handles a successful call whose result is a CreditBalance. The untyped model is cast, the
 * account pid is saved under "ratePlanBoid", and then the subclass receives it through
 * onCreditBalance. Failures show a generic error message, and API violations show only their
 * message text.
 */
package app.callback2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.R
import app.base.BaseViewModel
import app.preferences.PreferenceStore
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation

abstract class ContextTokenPresenter(val context: Context, override var token: MicroserviceToken, viewModel: BaseViewModel, val loading: MutableLiveData<*>) : TokenPresenter<Any?>(viewModel, token, loading) {

    abstract fun onCreditBalance(creditBalance: CreditBalance)

    override fun onError(e: Exception) {
        viewModel.navigator.showMessage(context.getString(R.string.reskit_dialog_error_occurred_global))
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
        viewModel.navigator.showMessage(apiViolation.message)
    }

    override fun onSuccess(model: Any?) {
        // The cast throws ClassCastException when the model is null or of another type.
        val creditBalance = model as CreditBalance
        handleCreditBalance(creditBalance)
    }

    open fun handleCreditBalance(data: CreditBalance) {
        // The preference is written before onCreditBalance, so the subclass already sees the new
        // value; PostpaidAccountPresenter writes the same key.
        PreferenceStore.putString(context, "ratePlanBoid", data.accountInfo.pid.toString())
        onCreditBalance(data)
    }

}
