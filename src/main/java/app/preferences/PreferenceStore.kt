/*
 * Wraps the app's single SharedPreferences file with typed reads, synchronous writes and
 * fragment-aware change listeners. Each call looks the file up again through getPrefs, and every
 * put or remove commits at once and returns whether the write succeeded. registerListener wraps a
 * PreferenceListener in a callback that holds it weakly, and keeps that callback in a WeakHashMap
 * keyed by the listener. Change notifications are skipped while the listener's fragment is not
 * attached.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/*
Guide to use the PreferenceStore:

1. Get a boolean value from preference
e.g. val V = PreferenceStore.getBoolean2(this, PreferenceStore.ANY_PREFERENCE, defVal)

2. Put a boolean value in preference
e.g. PreferenceStore.putBoolean2(this, PreferenceStore.ANY_PREFERENCE, value)
*/
object PreferenceStore {

    // Keeps each registered wrapper reachable for as long as its listener is alive.
    private val changeListeners =
        WeakHashMap<PreferenceListener, MutableList<SharedPreferences.OnSharedPreferenceChangeListener>>()

    /**
     * Register a listener which get notified when certain preference value has changed
     */
    fun registerListener(
        context: Context,
        listener: PreferenceListener
    ) {
        val preferences = getPrefs(context)
        // The callback holds the listener only weakly, so registering doesn't keep it alive; once
        // the listener is collected the callback does nothing.
        val listenerRef = WeakReference(listener)
        val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            listenerRef.get()?.let { notifyListener(it, sharedPreferences, key) }
        }
        // Guards the shared map against concurrent registrations.
        synchronized(changeListeners) {
            // Registering the same listener twice adds a second callback, so it is then told about
            // each change twice.
            changeListeners.getOrPut(listener) { mutableListOf() }.add(changeListener)
        }
        // SharedPreferences does not keep a strong reference to its callbacks, which is why the
        // map above must hold them.
        preferences.registerOnSharedPreferenceChangeListener(changeListener)
    }

    private fun notifyListener(
        listener: PreferenceListener,
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        val fragment = listener.preferenceFragment

        // Don't handle preference change if fragment not added or already detached
        if (!fragment.isAdded || fragment.isDetached) return

        // A null key is dropped, so onPreferenceChanged only ever receives a real key name.
        if (key != null) {
            listener.onPreferenceChanged(key)
        }
    }

    fun getPrefs(context: Context): SharedPreferences {
        // One file named after the package, opened with mode 0 (private to the app); every getter
        // and setter below goes through it.
        return context.getSharedPreferences(context.packageName, 0)
    }

    /**
     * Reading a key stored under another type throws ClassCastException from SharedPreferences;
     * the default only covers a missing key.
     */
    fun getInt2(context: Context, key: String, defaultValue: Int): Int {
        return getPrefs(context).getInt(key, defaultValue)
    }

    fun getLong2(context: Context, key: String, defaultValue: Long): Long {
        return getPrefs(context).getLong(key, defaultValue)
    }

    fun getString2(context: Context, key: String, defaultValue: String): String {
        // The elvis keeps the result non-null even though getString's return type allows null.
        return getPrefs(context).getString(key, defaultValue) ?: defaultValue
    }

    fun getBoolean2(context: Context, key: String, value: Boolean): Boolean {
        return getPrefs(context).getBoolean(key, value)
    }

    fun remove2(context: Context, key: String): Boolean {
        // commit writes to disk on the calling thread and returns false if the write fails; the
        // same holds for every put method below.
        return getPrefs(context).edit().remove(key).commit()
    }

    fun putInt2(context: Context, key: String, value: Int): Boolean {
        return getPrefs(context).edit().putInt(key, value).commit()
    }

    fun putLong2(context: Context, key: String, value: Long): Boolean {
        return getPrefs(context).edit().putLong(key, value).commit()
    }

    fun putString2(context: Context, key: String, value: String): Boolean {
        return getPrefs(context).edit().putString(key, value).commit()
    }

    fun putBoolean2(context: Context, key: String, value: Boolean): Boolean {
        return getPrefs(context).edit().putBoolean(key, value).commit()
    }

    // The same reads and writes under the names most callers use.
    fun getInt(context: Context, key: String, defaultValue: Int) = getInt2(context, key, defaultValue)

    fun getLong(context: Context, key: String, defaultValue: Long) = getLong2(context, key, defaultValue)

    fun getString(context: Context, key: String, defaultValue: String) = getString2(context, key, defaultValue)

    fun getStringValue(context: Context, key: String, defaultValue: String) = getString2(context, key, defaultValue)

    fun getBoolean(context: Context, key: String, value: Boolean) = getBoolean2(context, key, value)

    fun remove(context: Context, key: String) = remove2(context, key)

    fun putInt(context: Context, key: String, value: Int) = putInt2(context, key, value)

    fun putLong(context: Context, key: String, value: Long) = putLong2(context, key, value)

    fun putString(context: Context, key: String, value: String) = putString2(context, key, value)

    /**
     * Stores strings only; there is no generic put for other value types.
     */
    fun put(context: Context, key: String, value: String) = putString2(context, key, value)

    fun putBoolean(context: Context, key: String, value: Boolean) = putBoolean2(context, key, value)
}
