/*
 * Rebuilds the deal-locations screen's arguments from a Bundle. dealDetails is required: a missing
 * key or a stored null throws IllegalArgumentException, and a type that a bundle cannot store
 * throws UnsupportedOperationException. title falls back to an empty string when its key is
 * absent, but throws if the key holds null.
 */
package ralvoVel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.DealDetails

data class RalvoVelFragmentArgs(
    val dealDetails: DealDetails,
    val title: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RalvoVelFragmentArgs {
            // The class loader must be set before any read so the bundle can unparcel DealDetails.
            bundle.classLoader = RalvoVelFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                __title = ""
            }

            val __dealDetails : DealDetails?
            if (bundle.containsKey("dealDetails")) {
                if (Parcelable::class.java.isAssignableFrom(DealDetails::class.java) || Serializable::class.java.isAssignableFrom(DealDetails::class.java)) {
                    __dealDetails = bundle.get("dealDetails") as DealDetails?
                } else {
                    throw UnsupportedOperationException(DealDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (__dealDetails == null) {
                    throw IllegalArgumentException("Argument \"dealDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dealDetails\" is missing and does not have an android:defaultValue")
            }

            // The values are read in a different order from the constructor, so they are passed by
            // position to match the declaration, with details first.
            return RalvoVelFragmentArgs(__dealDetails, __title)
        }
    }
}
