/*
 * Wraps one roaming row as bindable state: the four LiveData fields are seeded once from the item
 * when the model is built, and clicks and text changes are forwarded to the shared
 * RoamingListener.
 */
package roaming

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.TextChangeListener
import my.com.selmezo.hotlink.model.RoamingItem

class ActionItemViewModel(
    private val roamingItem: RoamingItem,
    private val roamingNavigator: RoamingListener
) : ViewModel(), TextChangeListener {

    val displayNameLiveData: MutableLiveData<String> = MutableLiveData(roamingItem.displayName)
    /**
     * These hold values copied at construction, so later changes to the item's fields are not
     * reflected here.
     */
    val separatorLiveData: MutableLiveData<Boolean> = MutableLiveData(roamingItem.showSeparator())
    val topDestinationsLiveData: MutableLiveData<Boolean> = MutableLiveData(roamingItem.showTopDestinations)
    val alphabetHeaderLiveData: MutableLiveData<String> = MutableLiveData(roamingItem.alphabetHeader)

    fun onItemClick(view: View) {
        roamingNavigator.onCountrySelected(roamingItem)
    }

    override fun onTextChanged(text: String) {
        roamingNavigator.search(text)
    }
}
