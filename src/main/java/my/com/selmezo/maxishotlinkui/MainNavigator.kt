package my.com.selmezo.maxishotlinkui

import androidx.fragment.app.Fragment

/**
 * The main host activity as its screens see it: each screen registers itself while resumed and
 * unregisters when paused, so the host knows which screen is in front.
 */
interface MainNavigator {
    fun registerBaseFragment(fragment: Fragment)

    fun unregisterBaseFragment(fragment: Fragment)
}
