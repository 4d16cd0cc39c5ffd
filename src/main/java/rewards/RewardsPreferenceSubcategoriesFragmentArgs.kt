/*
 * Rebuilds the subcategories navigation argument from a Bundle, and fails fast when the argument
 * is unusable. First the bundle's class loader is set. Then the method checks that the type can be
 * stored at all, that the key is present and that the value is not null. The exceptions say which
 * of these rules was broken.
 */
package rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import my.com.selmezo.hotlink.model.Subcategories
import java.io.Serializable

data class RewardsPreferenceSubcategoriesFragmentArgs(
    val subcategories: Subcategories
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsPreferenceSubcategoriesFragmentArgs {
            // Without the app's class loader, the bundle could not unmarshal a Parcelable or
            // Serializable class defined by the app.
            bundle.classLoader = RewardsPreferenceSubcategoriesFragmentArgs::class.java.classLoader
            val subcategories: Subcategories?
            if (bundle.containsKey("subcategories")) {
                // A bundle can hold only Parcelable or Serializable values, so any other type is
                // rejected before the read.
                if (!Parcelable::class.java.isAssignableFrom(Subcategories::class.java) && !Serializable::class.java.isAssignableFrom(Subcategories::class.java)) {
                    throw java.lang.UnsupportedOperationException(Subcategories::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // If the stored value is some other type, this cast throws ClassCastException;
                // only null gets the message below.
                subcategories = bundle["subcategories"] as Subcategories?
                if (subcategories == null) {
                    throw java.lang.IllegalArgumentException("Argument \"subcategories\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"subcategories\" is missing and does not have an android:defaultValue")
            }
            return RewardsPreferenceSubcategoriesFragmentArgs(subcategories)
        }
    }
}
