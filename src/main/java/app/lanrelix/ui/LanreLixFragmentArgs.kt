/*
 * Rebuilds navigation arguments from a Bundle and substitutes defaults for any key that is absent.
 */
package app.lanrelix.ui

import android.os.Bundle
import androidx.navigation.NavArgs

@Suppress("unused")
data class LanreLixFragmentArgs(
    val id: Int,
    val showTutorial: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanreLixFragmentArgs {
            bundle.setClassLoader(LanreLixFragmentArgs::class.java.classLoader)
            // Absent keys fall back to 0 and false instead of throwing, so an empty Bundle yields
            // LanreLixFragmentArgs(0, false).
            val id = if (bundle.containsKey("id")) {
                bundle.getInt("id")
            } else {
                0
            }
            val showTutorial = if (bundle.containsKey("showTutorial")) {
                bundle.getBoolean("showTutorial")
            } else {
                false
            }
            return LanreLixFragmentArgs(id, showTutorial)
        }
    }
}
