package app.preferences

import android.content.Context
import android.os.Build
import java.io.File

/**
 * A device counts as rooted when its system build is signed with test keys or an su binary stands
 * in one of the usual places.
 */
fun isDeviceRooted(context: Context): Boolean =
    Build.TAGS?.contains("test-keys") == true ||
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su").any { File(it).exists() }
