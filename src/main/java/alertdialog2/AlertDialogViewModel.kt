/*
 * Holds the alert's title and message as LiveData for the layout and sends button clicks to the
 * navigator that showAlert stores. showAlert must run before any click, because the navigator is
 * set only there. The title is always copied. The message is shown only when it parses as an
 * integer amount, which is then run through the price format string.
 */
package alertdialog2

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.alertdialog.AlertDialogData
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import app.dialog.BaseDialogViewModel
import app.resources2.ResourceIdsPrimary2

class AlertDialogViewModel(context: Application, dataManager: ApiFacade) : BaseDialogViewModel(context, dataManager) {
    /**
     * The title starts as "", while the message stays null until a valid amount is formatted.
     */
    private val titleData = MutableLiveData("")
    private val messageData = MutableLiveData<String>()
    /**
     * Calling onCancelClick or onOkClick before showAlert throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigator: AlertDialogNavigator

    override fun getBaseNavigator(): AlertDialogNavigator {
        return navigator
    }

    fun getTitleData(): MutableLiveData<String> {
        return titleData
    }

    fun getMessageData(): MutableLiveData<String> {
        return messageData
    }

    fun onCancelClick(view: View) {
       navigator.cancel()
    }

    fun onOkClick(view: View) {
        navigator.confirm()
    }

     fun showAlert(alertDialog: AlertDialogData, alertDialogNavigator: AlertDialogNavigator) {
        navigator = alertDialogNavigator
        titleData.value = alertDialog.title


         try {

             // An empty message returns early and leaves the previous message value in place.
             if(alertDialog.message.isEmpty()){
                 return
             }

             var text = getApplication2().getString(ResourceIdsPrimary2.priceFormat)

             // The message text must be an integer, for example "1500". Text such as "15.00"
             // throws NumberFormatException, which the catch below swallows.
             messageData.value =  PriceFormatter.format(text,alertDialog.message.toInt(),false, 0.7f, 1f).toString()


         }catch (e:Exception){
             // A message that is not an amount leaves the message unset.
         }



    }






}
