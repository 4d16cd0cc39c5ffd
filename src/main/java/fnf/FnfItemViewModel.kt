/*
 * Gives a list row one FnfItem's name and number, and passes the row's tap and remove actions to
 * the FnfView navigator.
 */
package fnf

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FnfItemViewModel(private val fnfItem: FnfItem, private val fnfNavigator: FnfView) :
    ViewModel() {

    private val name: MutableLiveData<String?> = MutableLiveData(fnfItem.name)
    private val phoneNumber: MutableLiveData<String?> = MutableLiveData(fnfItem.phoneNumber)
    /**
     * Read once from fnfNavigator.isLoading() at construction; it does not follow later changes to
     * the loading state.
     */
    private val buttonEnabled: MutableLiveData<Boolean> = MutableLiveData(fnfNavigator.isLoading())

    fun getName(): MutableLiveData<String?> {
        return this.name
    }

    fun getPhoneNumber(): MutableLiveData<String?> {
        return this.phoneNumber
    }

    fun getButtonEnabled(): MutableLiveData<Boolean> {
        return this.buttonEnabled
    }

    fun onRemoveClicked(view: View) {
       // Passes the whole item, slot pair included, so the settings view knows which entry to act
       // on.
       fnfNavigator.showSettings(fnfItem)
    }

    fun onItemClicked(view: View) {
        // Rows with a null lookupKey ignore taps.
        fnfItem.lookupKey?.let { fnfNavigator.showMessage(it) }
    }

}
