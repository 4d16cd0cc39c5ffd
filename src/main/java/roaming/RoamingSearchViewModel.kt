/*
 * Holds the search box text, starting from the given value, and passes every text change to the
 * listener's search; onTextChanged does not update searchTextLiveData.
 */
package roaming

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.TextChangeListener

class RoamingSearchViewModel(
    initialSearchText: String,
    private val roamingNavigator: RoamingListener
) : ViewModel(), TextChangeListener {
    val searchTextLiveData: MutableLiveData<String> = MutableLiveData(initialSearchText)

    override fun onTextChanged(text: String) {
        roamingNavigator.search(text)
    }
}
