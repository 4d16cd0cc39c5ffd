/*
 * Returns stored preferences limited to the given keys, with set values turned into lists.
 */
package app.prefs

import android.content.SharedPreferences

class PreferencesFilter(private val prefs: SharedPreferences, private val keys: Set<String>?) {

    fun getFiltered(): Map<String, Any?> {
        // A null key set keeps every entry.
        return prefs.all.filterKeys { (this.keys == null) or (this.keys?.contains(it) ?: true) }
                .mapValues { if (it.value is Set<*>) (it.value as Set<*>).toList() else it.value }
    }

}
