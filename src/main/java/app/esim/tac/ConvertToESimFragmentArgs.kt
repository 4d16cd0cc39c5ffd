/*
 * Carries the single boolean navigation argument for the eSIM conversion screen and rebuilds it
 * from a Bundle.
 */
package app.esim.tac

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConvertToESimFragmentArgs(
    val isTacSuccess: Boolean
) : NavArgs {


    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConvertToESimFragmentArgs {
            bundle.classLoader = ConvertToESimFragmentArgs::class.java.classLoader
            // A missing key yields false, so a caller that passes no argument gets the
            // unsuccessful case.
            val tempis: Boolean = if (bundle.containsKey("isTacSuccess")) {
                bundle.getBoolean("isTacSuccess")
            } else {
                false
            }
            return ConvertToESimFragmentArgs(
                tempis
            )
        }

    }
}
