/*
 * Carries the url and segment flag passed to the header-less web view screen and rebuilds them
 * from a Bundle, using an empty url and false for any key that is absent.
 */
package ui.webview

import android.os.Bundle
import androidx.navigation.NavArgs

public data class HeaderLessWebViewFragmentArgs(
	public val url: String,
	public val isUnderSegment: Boolean,
) : NavArgs {
	public companion object {
		@JvmStatic
		public fun fromBundle(bundle: Bundle): HeaderLessWebViewFragmentArgs {
			bundle.classLoader = HeaderLessWebViewFragmentArgs::class.java.classLoader
			val __url : String
			if (bundle.containsKey("url")) {
				// A present "url" key holding null throws, while a missing key quietly gives "".
				__url = bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
			} else {
				__url = ""
			}
			val __isUnderSegment : Boolean
			if (bundle.containsKey("isUnderSegment")) {
				__isUnderSegment = bundle.getBoolean("isUnderSegment")
			} else {
				__isUnderSegment = false
			}
			return HeaderLessWebViewFragmentArgs(__url, __isUnderSegment)
		}
	}
}
