/*
 * Rebuilds the add-contact screen's navigation arguments from a Bundle by reading an optional
 * FnfExtras stored under the key "fnfExtras".
 */
package fnf

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import my.com.selmezo.hotlink.model.FnfExtras
import java.io.Serializable

data class FnfAddFragmentArgs(
    val fnfExtras: FnfExtras?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FnfAddFragmentArgs {
            // The class loader is set first so that a parcelled FnfExtras can be unmarshalled when
            // the key is read.
            bundle.classLoader = FnfAddFragmentArgs::class.java.classLoader
            val fnfExtras: FnfExtras?
            if (bundle.containsKey("fnfExtras")) {
                // This type check depends only on the FnfExtras class. If that class were neither
                // Parcelable nor Serializable, a present key would throw instead of being cast.
                fnfExtras = if (Parcelable::class.java.isAssignableFrom(
                        FnfExtras::class.java
                    ) || Serializable::class.java.isAssignableFrom(FnfExtras::class.java)
                ) {
                    bundle.get("fnfExtras") as FnfExtras?
                } else {
                    throw UnsupportedOperationException(FnfExtras::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives a null FnfExtras, not an error.
                fnfExtras = null
            }
            return FnfAddFragmentArgs(fnfExtras)
        }
    }
}
