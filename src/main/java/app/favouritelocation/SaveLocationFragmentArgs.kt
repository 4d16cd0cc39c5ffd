/*
 * Rebuilds the save-location screen's navigation arguments from a Bundle: fromBundle reads an
 * optional favourite location and a list position, using null and -1 when a key is absent.
 */
package app.favouritelocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SaveLocationFragmentArgs(
	val favouriteLocation : my.com.selmezo.hotlink.model.FavouriteLocation?,
	val locationPosition : Int
) : NavArgs{
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): SaveLocationFragmentArgs {
			// The class loader is set before any read so the bundle can restore the app's own
			// FavouriteLocation type.
			bundle.classLoader = SaveLocationFragmentArgs::class.java.classLoader
			val __favouriteLocation : my.com.selmezo.hotlink.model.FavouriteLocation?
			if (bundle.containsKey("favouriteLocation")) {
				// The type check runs only when the key is present; a FavouriteLocation that is
				// neither Parcelable nor Serializable fails with UnsupportedOperationException.
				if (Parcelable::class.java.isAssignableFrom(my.com.selmezo.hotlink.model.FavouriteLocation::class.java) ||
					Serializable::class.java.isAssignableFrom(my.com.selmezo.hotlink.model.FavouriteLocation::class.java)) {
					__favouriteLocation = bundle.get("favouriteLocation") as my.com.selmezo.hotlink.model.FavouriteLocation?
				}
				else {
					throw UnsupportedOperationException(my.com.selmezo.hotlink.model.FavouriteLocation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			}
			else {
				__favouriteLocation = null
			}
			// A missing position becomes -1, the same default setLocation uses.
			val __locationPosition : Int = if (bundle.containsKey("locationPosition")) {
				bundle.getInt("locationPosition")
			} else {
                -1
            }
			return SaveLocationFragmentArgs(__favouriteLocation, __locationPosition)
		}
	}
}
