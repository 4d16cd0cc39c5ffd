package app.preferences

import androidx.fragment.app.Fragment

/**
 * A screen told of preference changes through PreferenceStore.registerListener while its fragment
 * is added.
 */
interface PreferenceListener {
    val fragment: Fragment

    fun onPreferenceChanged(key: String)
}
