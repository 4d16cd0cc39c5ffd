/*
 * Compares dotted version strings, checks whether a version falls in an optional inclusive range,
 * and reads the installed app's version name trimmed to three parts. The package info lookup uses
 * the API 33 flags overload or the deprecated int overload, depending on platform level.
 */
package app.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PackageInfoFlags
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import androidx.annotation.RequiresApi

fun compareVersions(version1: String?, version2: String?): Int {
    // -2 marks a null or empty input, so callers testing for 1, 0 or -1 treat it as no match.
    if (version1.isNullOrEmpty() || version2.isNullOrEmpty()) {
        return -2
    }

    val versionArr1 = version1.split(".")
    val versionArr2 = version2.split(".")

    val versionSize = maxOf(versionArr1.size, versionArr2.size)
    var i = 0

    while (i < versionSize) {

        // Missing or non-numeric parts count as 0, so "1.2" equals "1.2.0" and "1.a" equals "1.0".
        val versionPart1 = versionArr1.getOrNull(i)?.toIntOrNull() ?: 0

        val versionPart2 = versionArr2.getOrNull(i)?.toIntOrNull() ?: 0

        if(versionPart1 != versionPart2) {
            return if(versionPart1 > versionPart2) 1 else -1
        }

        i++

    }

    return 0
}

fun getAppVersionName(context: Context): String? {
    try {
        var ver = getPackageInfo2(context).versionName
        if (ver?.contains("-") == true) {
            ver = ver.substring(0, ver.indexOf('-'))
        }
        ver = ver?.split('.')?.take(3)?.joinToString(".")
        return ver
    } catch (e: PackageManager.NameNotFoundException) {
        return ""
    }
}

private fun getPackageInfo2(context: Context): PackageInfo {
    return if (SDK_INT < TIRAMISU) {
        getPackageInfoLegacy(context)
    } else {
        getPackageInfoApi33(context)
    }
}

@RequiresApi(api = TIRAMISU)
private fun getPackageInfoApi33(context: Context): PackageInfo {
    return context.packageManager.getPackageInfo(
        context.packageName,
        PackageInfoFlags.of(0)
    )
}

@Suppress("DEPRECATION")
private fun getPackageInfoLegacy(context: Context): PackageInfo {
    return context.packageManager.getPackageInfo(context.packageName, 0)
}

fun isVersionInRange(minVersion: String?, maxVersion: String?, currentVersion: String?): Boolean {
    // Bounds are inclusive and a null bound is open. With a bound set, a null or empty current
    // version yields -2 and so false.
    if (minVersion == null && maxVersion == null) {
        return true
    }

    if (minVersion == null) {
        return compareVersions(currentVersion, maxVersion) == 0 ||
                compareVersions(currentVersion, maxVersion) == -1
    }
    if (maxVersion == null) {
        return compareVersions(currentVersion, minVersion) == 0 ||
                compareVersions(currentVersion, minVersion) == 1
    }
    return (compareVersions(currentVersion, minVersion) == 0 ||
            compareVersions(currentVersion, minVersion) == 1) &&
            (compareVersions(currentVersion, maxVersion) == 0 ||
                    compareVersions(currentVersion, maxVersion) == -1)
}
