/*
 * Stores strings in encrypted shared preferences. getEncryptedPrefs opens the "encryptedPref" file
 * with an AES256-GCM master key, and each getter and setter opens it again on every call. When
 * opening fails, the error goes to Crashlytics and null comes back. Reads then return the default
 * value, and writes return null instead of a success flag.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.firebase.crashlytics.FirebaseCrashlytics

@Suppress("DEPRECATION")
fun getEncryptedPrefs(context: Context): SharedPreferences? {
    try {
        val masterKeyAlias = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return EncryptedSharedPreferences.create(
            context, "encryptedPref",
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    } catch (e: Exception) {
        // Only the cause and message are kept, so the reported exception carries this location's
        // stack trace rather than the original one.
        var message = "cause ${e.cause}, message ${e.message}"
        FirebaseCrashlytics.getInstance().recordException(Exception(message))
    }

    return null
}

fun getString(context: Context, key: String, defaultValue: String): String {
    // The default value is returned both for a missing key and when the preferences cannot be
    // opened.
    return getEncryptedPrefs(context)?.getString(
        key,
        defaultValue
    ) ?: defaultValue
}

fun remove(context: Context, key: String): Boolean? {
    // commit writes synchronously and returns whether it succeeded; null means the preferences
    // could not be opened.
    return getEncryptedPrefs(context)?.edit()?.remove(key)?.commit()
}

fun putString(context: Context, key: String, value: String): Boolean? {
    return getEncryptedPrefs(context)?.edit()?.putString(key, value)?.commit()
}
