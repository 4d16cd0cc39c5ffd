/*
 * Rebuilds this screen's navigation arguments from a Bundle. A missing "id" becomes -1 and a
 * missing "getRatePlanDetails" becomes null.
 */
package app.welvizo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import java.io.Serializable

data class WelviZoHomeFragmentArgs(
        val id: Int,
        val getRatePlanDetails: GetRatePlanDetails?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelviZoHomeFragmentArgs {
            // Uses this class's loader so that app-defined Parcelable or Serializable values can
            // be read back out of the bundle.
            bundle.classLoader = WelviZoHomeFragmentArgs::class.java.classLoader
            val id: Int
            if (bundle.containsKey("id")) {
                id = bundle.getInt("id")
            } else {
                id = -1
            }
            val getRatePlanDetails: GetRatePlanDetails? 
            if (bundle.containsKey("getRatePlanDetails")) {
                // This check runs only when the key is present. If the type is neither Parcelable
                // nor Serializable, reading fails with UnsupportedOperationException instead of a
                // cast error.
                if (Parcelable::class.java.isAssignableFrom(GetRatePlanDetails::class.java) || Serializable::class.java.isAssignableFrom(GetRatePlanDetails::class.java)) {
                    // The nullable cast accepts a null stored under the key.
                    getRatePlanDetails = bundle.get("getRatePlanDetails") as GetRatePlanDetails?
                } else {
                    throw UnsupportedOperationException(GetRatePlanDetails::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                getRatePlanDetails = null
            }
            return WelviZoHomeFragmentArgs(id, getRatePlanDetails)
        }
    }
}
