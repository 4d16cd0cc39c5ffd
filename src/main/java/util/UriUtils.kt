package util

import android.net.Uri

/**
 * Checks on the URIs the image fetchers of app.fetch are given.
 */
object UriUtils {

    /** True for inline "data:" URIs, which carry their content rather than point at a file. */
    @JvmStatic
    fun isDataUri(uri: Uri): Boolean = uri.scheme == "data"

    /**
     * The local file path of a "file:" or scheme-less URI, or null for other schemes and for a URI
     * without a path.
     */
    @JvmStatic
    fun getFilePath(uri: Uri): String? =
        if (uri.scheme == null || uri.scheme == "file") uri.path else null
}
