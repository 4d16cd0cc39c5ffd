/*
 * Holds the PUK screen's two navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires a non-null ratePlan and defaults isLaunchUpgradePlan to false when its key is absent.
 * equals and hashCode both use the two fields, so instances with the same values compare equal.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix

import android.os.Bundle
import androidx.navigation.NavArgs

class PukFragmentArgs(
    val ratePlan: String,
    val isLaunchUpgradePlan: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PukFragmentArgs) return false
        if (ratePlan != other.ratePlan) return false
        if (isLaunchUpgradePlan != other.isLaunchUpgradePlan) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ratePlan.hashCode()
        // For example, ratePlan hash h and true give 31 * h + 1231 on the JVM, and false gives 31
        // * h + 1237.
        result = 31 * result + isLaunchUpgradePlan.hashCode()
        return result
    }

    override fun toString(): String = "PukFragmentArgs(ratePlan=$ratePlan, isLaunchUpgradePlan=$isLaunchUpgradePlan)"


    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): PukFragmentArgs {
            // Set before reading so that parcelled values unmarshal with this class's loader.
            bundle.classLoader = PukFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("ratePlan")) {throw IllegalArgumentException("Required argument \"ratePlan\" is missing and does not have an android:defaultValue")}
            val ratePlan : String?
            ratePlan = bundle.getString("ratePlan")
            // A key that is present but holds null is rejected, just like a missing key.
            when {ratePlan == null -> throw IllegalArgumentException("Argument \"ratePlan\" is marked as non-null but was passed a null value.")}
            val launchUpgradePlan : Boolean
            // A bundle carrying only ratePlan yields false.
            launchUpgradePlan = if (bundle.containsKey("isLaunchUpgradePlan")) {bundle.getBoolean("isLaunchUpgradePlan")} else {false}
            return PukFragmentArgs(ratePlan,launchUpgradePlan)
        }

    }


}
