/*
 * Builds the device details for face-id requests from the platform's Build fields and the app's
 * package name, read anew on each call.
 */
package util

import android.content.Context
import android.os.Build
import com.albelio.maxis.faceid.model.SystemInfo

/**
 * The device details the face-id requests carry.
 */
object SystemInfoProvider {

    fun systemInfo(context: Context): SystemInfo = SystemInfo(
        deviceName = "${Build.MANUFACTURER} ${Build.MODEL}",
        osVersion = Build.VERSION.RELEASE,
        sdkVersion = Build.VERSION.SDK_INT.toString(),
        applicationId = context.packageName
    )
}
