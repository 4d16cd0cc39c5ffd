/*
 * Carries the url, title and upDeeplink navigation arguments and rebuilds them from a Bundle. A
 * missing key yields an empty string, while a key stored with a null value throws
 * IllegalArgumentException.
 */
package app.viewmodel.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class InAppFullScreenWebViewFragmentArgs(
        val url: String,
        val title: String,
        val upDeeplink: String
) : NavArgs {
    companion object BundleParser {
        /**
         * Lets Java callers invoke fromBundle without naming the companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): InAppFullScreenWebViewFragmentArgs {
            bundle.setClassLoader(InAppFullScreenWebViewFragmentArgs::class.java.classLoader)
            return InAppFullScreenWebViewFragmentArgs(
                    url = if (bundle.containsKey("url")) {
                        // For example, a bundle mapping url to null throws here, whereas one
                        // lacking url gives an empty url.
                        bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                    } else "",
                    title = if (bundle.containsKey("title")) {
                        bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                    } else "",
                    upDeeplink = if (bundle.containsKey("upDeeplink")) {
                        bundle.getString("upDeeplink") ?: throw IllegalArgumentException("Argument \"upDeeplink\" is marked as non-null but was passed a null value.")
                    } else "")
        }
    }
}
