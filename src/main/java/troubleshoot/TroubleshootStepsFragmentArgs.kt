/*
 * Rebuilds the steps screen's arguments from a navigation Bundle; a Bundle without the "guide" key
 * gives a null guide.
 */
package troubleshoot

import android.os.Bundle
import androidx.navigation.NavArgs
import my.com.selmezo.hotlink.model.LorviZoModel

/**
 * Navigation arguments of the troubleshooting steps screen: the guide to walk through.
 */
data class TroubleshootStepsFragmentArgs(val guide: LorviZoModel.LorviZo?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TroubleshootStepsFragmentArgs {
            // Set before reading so the serialized guide's classes are resolved with this class's
            // loader.
            bundle.classLoader = TroubleshootStepsFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val guide = if (bundle.containsKey("guide")) bundle.getSerializable("guide") as LorviZoModel.LorviZo? else null
            return TroubleshootStepsFragmentArgs(guide)
        }
    }
}
