/*
 * Looks up a string resource by its name at runtime, returning null when no such resource exists.
 */
package co.lanralia.feedback.data.helper

import android.content.Context

object LocaleHelper {
    fun getStringByName(context: Context, name: String): String? {
        return try {
            context.getString(context.resources.getIdentifier(name, "string", context.packageName))
        } catch (e: Exception) {
            null
        }
    }
}
