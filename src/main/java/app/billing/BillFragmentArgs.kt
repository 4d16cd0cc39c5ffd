/*
 * Rebuilds the bill screen's navigation arguments from a Bundle, and launchPayBill is the only
 * value it reads.
 */
package app.billing

import android.os.Bundle
import androidx.navigation.NavArgs

data class BillFragmentArgs(
    val launchPayBill: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillFragmentArgs {
            bundle.classLoader = BillFragmentArgs::class.java.classLoader
            val __launchPayBill : Boolean
            // An absent key falls back to false, so a Bundle without this key still parses.
            if (bundle.containsKey("launchPayBill")) {
                __launchPayBill = bundle.getBoolean("launchPayBill")
            } else {
                __launchPayBill = false
            }
            return BillFragmentArgs(__launchPayBill)
        }
    }
}
