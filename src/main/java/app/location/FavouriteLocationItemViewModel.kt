/*
 * Gives the cell layout the name and type of one favourite location, read once when the view model
 * is created. A click is sent back to the owning adapter, which passes the location on to its
 * navigator.
 */
package app.location

import android.view.View
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.FavouriteLocation

class FavouriteLocationItemViewModel(
    private val favouriteLocationAdapter: FavouriteLocationAdapter,
    private val favouriteLocation: FavouriteLocation
) :
    ViewModel() {
    private val type: String
    private val name: String

    init {
        type = favouriteLocation.type
        name = favouriteLocation.name
    }

    fun getName(): String {
        return name
    }

    fun getType(): String {
        return type
    }

    fun onClick(view: View) {
        favouriteLocationAdapter.onLocationSelected(favouriteLocation)
    }
}
