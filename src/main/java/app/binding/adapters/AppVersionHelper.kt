/*
 * Builds a version label from the installed package's versionName plus a suffix chosen from fixed
 * build-type and branch values, and reports whether the app has not been updated since it was
 * first installed. Both methods look up the app's own package through PackageManager and share no
 * state.
 */
package app.binding.adapters

import android.content.Context
import android.content.pm.PackageManager

class AppVersionHelper {

    fun getAppVersionLabel(context: Context): String {
        val buildType = "release"
        val gitBranch = "release/5.45.0"
        // With buildType "release" and a branch starting "release/", the suffix is empty, so the
        // label is the bare versionName; a failed lookup gives "".
        val suffix = when (buildType) {
            "debug" -> "-staging"
            "release" -> if (
                gitBranch.equals("master", ignoreCase = true)
                || gitBranch.startsWith("release/")
            ) "" else "-production"

            else -> "-$buildType"
        }

        return try {
            val versionName =
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            "$versionName$suffix"
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    fun isFreshInstall(context: Context?): Boolean {
        return context?.let {
            val fInstallTime: Long
            val lUpdateTime: Long
            try {
                fInstallTime = it.packageManager.getPackageInfo(it.packageName, 0)
                    .firstInstallTime
                lUpdateTime = it.packageManager.getPackageInfo(it.packageName, 0)
                    .lastUpdateTime
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                // A failed lookup counts as a fresh install, while a null context gives false.
                return true
            }
            fInstallTime == lUpdateTime
        } ?: false
    }
}
