/*
 * Maps a local file URI to a File and returns null for every other URI. A file-scheme URI uses its
 * decoded path, while a scheme-less one such as /sdcard/a.png is used exactly as written.
 */
package app.fetch

import android.net.Uri
import java.io.File
import coil.request.Options
import util.UriUtils

class FileUriFetcher : DataFetcher<Uri> {
    override fun fetch(data: Uri, options: Options): File? {
        if (!isFileUri(data)) {
            return null
        }
        if (data.scheme == "file") {
            val path = data.path ?: return null
            return File(path)
        }
        return File(data.toString())
    }

    private fun isFileUri(uri: Uri): Boolean {
        // A URI must pass all four tests: it is not a data URI, its scheme is absent or file, its
        // path starts with a slash, and UriUtils yields a file path for it.
        return !UriUtils.isDataUri(uri) && (uri.scheme == null || uri.scheme == "file") && (uri.path ?: "").startsWith('/') && UriUtils.getFilePath(uri) != null
    }
}
