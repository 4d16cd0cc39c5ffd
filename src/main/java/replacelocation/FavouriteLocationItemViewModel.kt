/*
 * Binds one saved location row. It exposes the row's type, its name and a selection flag fixed at
 * creation, and it forwards clicks to the adapter with the row's position.
 */
package replacelocation

import android.view.View
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.FavouriteLocation

class FavouriteLocationItemViewModel(
    private val favouriteLocationAdapter: FavouriteLocationAdapter,
    private val favouriteLocation: FavouriteLocation,
    private val position: Int,
    val isSelected: Boolean
) : ViewModel() {

    /**
     * These values are read once here; the adapter builds a new instance on every bind.
     */
    val type: String = favouriteLocation.type
    val name: String = favouriteLocation.name

    fun onClick(view: View) {
        favouriteLocationAdapter.selectLocation(favouriteLocation, position)
    }
}
