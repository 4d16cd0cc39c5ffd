package activation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the SIM activation page: the activation URL it opens, and whether the
 * loading screen shows while the page loads (true when absent).
 */
data class SimActivationFragmentArgs(
    val url: String,
    val showLoadingScreen: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("showLoadingScreen", this.showLoadingScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SimActivationFragmentArgs {
            bundle.classLoader = SimActivationFragmentArgs::class.java.classLoader
            val url: String
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
                    ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val showLoadingScreen = if (bundle.containsKey("showLoadingScreen")) bundle.getBoolean("showLoadingScreen") else true
            return SimActivationFragmentArgs(url, showLoadingScreen)
        }
    }
}
