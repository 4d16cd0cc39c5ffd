/*
 * Holds the two boolean navigation arguments of the full-screen top-up fragment. fromBundle reads
 * each key and falls back to false when it is absent, so an empty Bundle yields autolaunchIShare
 * false and showTutorial false.
 */
package app.topup

import android.os.Bundle
import androidx.navigation.NavArgs

data class TopUpFullScreenFragmentArgs(
    val autolaunchIShare: Boolean,
    val showTutorial: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopUpFullScreenFragmentArgs {
            bundle.classLoader = TopUpFullScreenFragmentArgs::class.java.classLoader
            val __autolaunchIShare: Boolean
            // The containsKey check makes the false default explicit, so it does not depend on
            // getBoolean's own fallback.
            if (bundle.containsKey("autolaunchIShare")) {
                __autolaunchIShare = bundle.getBoolean("autolaunchIShare")
            } else {
                __autolaunchIShare = false
            }
            val __showTutorial: Boolean
            if (bundle.containsKey("showTutorial")) {
                __showTutorial = bundle.getBoolean("showTutorial")
            } else {
                __showTutorial = false
            }
            return TopUpFullScreenFragmentArgs(__autolaunchIShare, __showTutorial)
        }
    }
}
