/*
 * Rebuilds the three navigation arguments of the roaming details screen from a Bundle. Each key is
 * handled the same way: a missing key gives an empty string, while a key that is present with a
 * null value throws IllegalArgumentException.
 */
package app.roaming2

import android.os.Bundle
import androidx.navigation.NavArgs

data class RoamingDetailsFragmentArgs(
        val countryCode: String,
        val countryName: String,
        val displayName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoamingDetailsFragmentArgs {
            // The class loader is set on the bundle before any value is read, so that contents are
            // unparcelled with this class's loader.
            bundle.setClassLoader(RoamingDetailsFragmentArgs::class.java.classLoader)
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                __countryCode = bundle.getString("countryCode")
                if (__countryCode == null) {
                    throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                __countryCode = ""
            }
            val __countryName : String?
            if (bundle.containsKey("countryName")) {
                __countryName = bundle.getString("countryName")
                if (__countryName == null) {
                    throw IllegalArgumentException("Argument \"countryName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __countryName = ""
            }
            val __displayName : String?
            if (bundle.containsKey("displayName")) {
                __displayName = bundle.getString("displayName")
                if (__displayName == null) {
                    throw IllegalArgumentException("Argument \"displayName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __displayName = ""
            }
            // Values are passed in constructor order: country code, country name, display name.
            return RoamingDetailsFragmentArgs(__countryCode, __countryName, __displayName)
        }
    }
}
