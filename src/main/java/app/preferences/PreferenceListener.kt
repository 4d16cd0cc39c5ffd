package app.preferences

import androidx.fragment.app.Fragment

/**
 * A screen told of preference changes through PreferenceStore.registerListener while its fragment
 * is added.
 */
interface PreferenceListener {
    // Named apart from DialogListener.getFragment(), which screens implementing both also have.
    val preferenceFragment: Fragment

    fun onPreferenceChanged(key: String)
}
