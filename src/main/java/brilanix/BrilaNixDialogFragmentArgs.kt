/*
 * Holds the one required boolean argument for a navigation destination and rebuilds it from a
 * Bundle, throwing instead of falling back to a default when the key is absent.
 */
package brilanix

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrilaNixDialogFragmentArgs(
    val isEligibleForPtp: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrilaNixDialogFragmentArgs {
            bundle.classLoader = BrilaNixDialogFragmentArgs::class.java.classLoader
            val isEligibleForPtp: Boolean
            // Bundle.getBoolean would return false for a missing key, so the key's presence is
            // checked first.
            if (bundle.containsKey("isEligibleForPtp")) {
                isEligibleForPtp = bundle.getBoolean("isEligibleForPtp")
            } else {
                throw IllegalArgumentException("Required argument \"isEligibleForPtp\" is missing and does not have an android:defaultValue")
            }

            return BrilaNixDialogFragmentArgs(isEligibleForPtp)
        }
    }
}
