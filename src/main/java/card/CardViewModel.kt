package card

import android.view.View
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.FavouriteLocation
import replacelocation.ReplaceLocationItemNavigator

/**
 * One saved location in the manage-locations list: its type as the heading and its name under
 * it. A tap hands the location to the navigator to open.
 */
class CardViewModel(
    private val favouriteLocation: FavouriteLocation,
    private val navigator: ReplaceLocationItemNavigator
) : ViewModel() {

    fun getHeading(): String = favouriteLocation.type

    fun getBody(): String = favouriteLocation.name

    fun onClick(view: View) {
        navigator.updateSelectedLocation(favouriteLocation)
    }
}
