/*
 * Backs an offers dialog that exposes title, subtitle, price and error text as LiveData and hands
 * Continue clicks to the navigator's pass login.
 */
package app.ui.internet

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.ApiFacade
import app.dialog.BaseDialogViewModel

class OffersViewModel(
    context: Application,
    dataManager: ApiFacade
) : BaseDialogViewModel(context, dataManager) {
    override lateinit var navigator: OffersNavigator

    private val titleText = MutableLiveData<String>("")
    private val subtitleText = MutableLiveData<String>("")
    private val priceText = MutableLiveData<String>("")
    /**
     * Unlike the other texts, this one has no initial value, so it stays null until something sets
     * it.
     */
    private val errorText = MutableLiveData<String>()

    fun getErrorText(): MutableLiveData<String> {
        return errorText
    }

    fun getSubtitleText(): MutableLiveData<String> {
        return subtitleText
    }

    fun getPriceText(): MutableLiveData<String> {
        return priceText
    }

    fun getTitleText(): MutableLiveData<String> {
        return titleText
    }

    /**
     * navigator is lateinit, so it must be assigned before this click arrives.
     */
    fun onContinueClicked(v: View) {
        navigator.showPassLogin()
    }
}
