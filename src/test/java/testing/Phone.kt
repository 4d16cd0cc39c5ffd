package testing

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.provider.Settings
import com.google.android.gms.common.GoogleApiAvailabilityLight
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Gives the Robolectric device what a phone has and the app reads: Google Play services and the Play Store, at the
 * version the manifest names and signed with Google's certificate (the one Play services' library holds and checks
 * them against, GooglePlayServicesUtilLight), and the device's ANDROID_ID.
 */
fun phone() {
    val app = RuntimeEnvironment.getApplication()
    val google = Class.forName("com.google.android.gms.common.zzn").getDeclaredField("zzc").apply { isAccessible = true }.get(null)
    val cert = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf").apply { isAccessible = true }.invoke(google) as ByteArray
    for (name in listOf("com.google.android.gms", "com.android.vending")) shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = name
        @Suppress("DEPRECATION")
        versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        @Suppress("DEPRECATION")
        signatures = arrayOf(Signature(cert))
        applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
    })
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "3f2c8a91d04b7e65")
}
