/*
 * Holds the thank-you dialog's texts as LiveData and turns button clicks into navigator calls.
 * setThankYouModel copies every model field into its LiveData and sets the navigator. It must run
 * before either click handler, otherwise reading the lateinit navigator throws.
 */
package thankyou.dialog

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.ApiFacade
import app.dialog.BaseDialogViewModel
import my.com.selmezo.hotlink.model.ThankYouModel

class ThankYouViewModel(
    context: Application,
    dataManager: ApiFacade
) :
    BaseDialogViewModel(context, dataManager) {
    override lateinit var navigator: ThankYouDialogNavigator

    /**
     * Each text starts as an empty string and then takes whatever the model holds, including null.
     */
    private val titleLiveData: MutableLiveData<String?> = MutableLiveData("")
    val titleData: MutableLiveData<String?> get() = titleLiveData

    private val messageLiveData: MutableLiveData<String?> = MutableLiveData("")
    val messageData: MutableLiveData<String?> get() = messageLiveData

    private val ctaLiveData: MutableLiveData<String?> = MutableLiveData("")
    val ctaData: MutableLiveData<String?> get() = ctaLiveData

    private val secondaryLiveData: MutableLiveData<String?> = MutableLiveData("")
    val secondaryData: MutableLiveData<String?> get() = secondaryLiveData

    private val ctaDeeplinkLiveData: MutableLiveData<String?> = MutableLiveData("")
    private val secondaryDeeplinkLiveData: MutableLiveData<String?> = MutableLiveData("")

    private val stepIndexLiveData: MutableLiveData<Int> = MutableLiveData(0)

    fun onDismissClick(view: View) {
        navigator.dismissWithoutResult()
    }

    /**
     * Confirm ends as a true result and dismiss as false in the result the fragment saves.
     */
    fun onConfirmClick(view: View) {
        navigator.confirmAndDismiss()
    }

    fun setThankYouModel(
        thankYouModel: ThankYouModel,
        thankYouDialogNavigator: ThankYouDialogNavigator
    ) {
        titleLiveData.value = thankYouModel.title
        messageLiveData.value = thankYouModel.message
        ctaLiveData.value = thankYouModel.cta
        secondaryLiveData.value = thankYouModel.secondary
        ctaDeeplinkLiveData.value = thankYouModel.ctaDeeplink
        secondaryDeeplinkLiveData.value = thankYouModel.secondaryDeeplink

        navigator = thankYouDialogNavigator
    }
}
