@file:JvmName("LocaleUtilsKt")

package app.preferences

import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import java.util.Locale

fun getLanguage(): String {
    // Falls back to "en" when the list is empty.
    return getLocaleList().get(0)?.language ?: "en"
}

/**
 * "in" is the legacy code Java uses for Indonesian, so it is listed alongside the other codes.
 */
fun isNoSpaceLanguage(languageIso: String): Boolean {
    return when (languageIso.lowercase(Locale.US)) {
        "bn", "ms", "my", "th", "in", "ne" -> true
        else -> false
    }
}

// Prefers the app-specific locales and falls back to the system configuration.
fun getLocaleList(): LocaleListCompat {
    // An empty application list means no per-app language was set.
    return if (AppCompatDelegate.getApplicationLocales().isEmpty()) {
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)
    } else {
        AppCompatDelegate.getApplicationLocales()
    }
}

fun getLanguageCode(): String {
    val languageIso = getLanguage()
    return when {
        // Checked before "zh", though the sets do not overlap so order does not change the result.
        isNoSpaceLanguage(languageIso) -> "bm"
        languageIso.equals("zh", true) -> "zh"
        else -> "en"
    }
}

// The same value for the callers that read it as a property.
val spacingType: Int
    @JvmName("spacingType") get() = getSpacingType()

fun getSpacingType() : Int {
    val languageIso = getLanguage()
    val result = when {
        isNoSpaceLanguage(languageIso) -> 0
        languageIso.equals("zh", true) -> 0
        else -> 1
    }
    return result
}

fun getScriptCategory(): Int {
    // Same language set as isNoSpaceLanguage; keep the two lists in step.
    return when (getLanguage().lowercase(Locale.US)) {
        "zh" -> 2
        "th", "bn", "ms", "my", "in", "ne" -> 0
        else -> 1
    }
}

// The languages accepted by isNoSpaceLanguage map to "ms"; any other is returned lowercased.
fun getNormalizedLanguageCode(): String {
    val languageIso = getLanguage()
    return when (languageIso.lowercase(Locale.US)) {
        "bn", "ms", "my", "th", "in", "ne" -> "ms"
        else -> {
            languageIso.lowercase(Locale.US)
        }
    }
}
