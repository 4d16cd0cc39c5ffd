package app.fetch

import android.net.Uri
import coil.request.Options

class ResourceUriFetcher : DataFetcher<Uri> {
    override fun fetch(data: Uri, options: Options): Uri? {
        if (!isResourceUri(data)) {
            return null
        }
        val authority = data.authority ?: ""
        // Throws PackageManager.NameNotFoundException when no installed package matches the
        // authority.
        val pkgRes = options.context.getPackageManager().getResourcesForApplication(authority)
        val segments = data.pathSegments
        val resType = segments[0]
        val id = pkgRes.getIdentifier(segments[1], resType, authority)
        // getIdentifier returns 0 for an unknown name or type, and check then throws
        // IllegalStateException.
        check(id != 0) { "Invalid android.resource URI: $data" }
        return Uri.parse("android.resource://$authority/$id")
    }

    private fun isResourceUri(uri: Uri): Boolean {
        return uri.scheme == "android.resource"
                && uri.authority != null && !uri.authority!!.isBlank()
                && uri.pathSegments.size == 2
    }
}
