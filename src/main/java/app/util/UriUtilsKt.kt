package app.util

import android.net.Uri

/**
 * Checks if source URI is same endpoint as target URI.
 *
 * @param target target of URI to compare
 */
fun Uri.isSameEndpoint(target: Uri): Boolean {
    return (this.scheme == target.scheme &&
            this.host == target.host &&
            this.port == target.port &&
            this.path == target.path)
}
