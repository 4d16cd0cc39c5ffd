package co.lanralia.feedback.data.helper

import android.content.Context

object LocaleHelper {
    /**
     * Looks the string resource up by name at runtime; returns null when no such resource exists,
     * since the zero identifier makes getString throw.
     */
    fun Context.getStringByName(name: String): String? {
        return try {
            getString(resources.getIdentifier(name, "string", packageName))
        } catch (e: Exception) {
            null
        }
    }
}
