/*
 * Handles a successful call whose result is a PostpaidAccountDetail. The model is cast, its rate
 * plan billing offer id is saved under "ratePlanBoid" when present, and the subclass receives the
 * detail through onPostpaidAccount.
 */
package app.callback2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.preferences.PreferenceStore
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail

abstract class PostpaidAccountPresenter(viewModel: BaseViewModel, token: MicroserviceToken, private val loading: MutableLiveData<*>, val context: Context): TokenPresenter<Any?>(viewModel, token, loading) {

    abstract fun onPostpaidAccount(postpaidAccountDetail: PostpaidAccountDetail)

    override fun onSuccess(model: Any?) {
        val postpaidAccountDetail = model as PostpaidAccountDetail
        handleAccountDetail(postpaidAccountDetail)
    }

    open fun handleAccountDetail(data: PostpaidAccountDetail) {
        // Nothing is written when accountDetail or its id is null, so an earlier stored value
        // stays in place.
        data.accountDetail?.ratePlanBillingOfferId?.let {
            PreferenceStore.putString(context, "ratePlanBoid", it)
        }
        onPostpaidAccount(data)
    }

}
