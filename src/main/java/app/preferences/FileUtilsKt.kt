/*
 * Helpers for app-specific external storage: resolving a directory path ending in a separator,
 * checking the mount state, and decoding Base64 bytes into a file.
 */
package app.preferences

import android.content.Context
import android.os.Environment
import android.util.Base64
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Throws(IOException::class)
fun getExternalFilesPath(context: Context): String {
    val paths = ContextCompat.getExternalFilesDirs(context, File.separator)

    try {
        // An empty array or a null first entry both lead to the IOException; later non-null
        // entries are not tried.
        val firstNonNullPath = paths.firstOrNull()
            ?: throw IOException("Could not find a directory to save to!")

        return firstNonNullPath.path + File.separator
    } catch (npe: NullPointerException) {
        // The NPE is rethrown as an IOException, so callers only handle the declared exception
        // type.
        throw IOException(npe.message)
    }
}

fun isExternalStorageMounted(): Boolean {
    return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
}

@Throws(IOException::class)
fun ByteArray?.writeBase64ToFile(file: File?) {
    val bytes = Base64.decode(this, Base64.DEFAULT)

    // Empty decoded output writes nothing, so an existing file is left untouched; otherwise
    // FileOutputStream replaces the file's contents.
    if(bytes?.isNotEmpty() == true) {
        FileOutputStream(file).use { out ->
            out.write(bytes)
        }
    }
}
