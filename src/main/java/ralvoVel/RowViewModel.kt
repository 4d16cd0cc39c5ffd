/*
 * Row model for one deal location. It exposes the location's name and address and sends clicks
 * back to the owning LocationAdapter, which passes them on to the navigator.
 */
package ralvoVel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.DealDetails

class RowViewModel(
        private val locationAdapter: LocationAdapter,
        private val location: DealDetails.Location) : ViewModel() {

    val nameText = MutableLiveData(location.name)

    val addressText = MutableLiveData(location.address)

    fun onOpenClick(view: View) {
        locationAdapter.openLocation(location)
    }

    fun onDirectionsLongClick(view: View): Boolean {
        locationAdapter.openDirections(location)
        // Returning true marks the long click as consumed, so a normal click does not also fire
        // after it.
        return true
    }
}
