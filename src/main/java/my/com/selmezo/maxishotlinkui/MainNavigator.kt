package my.com.selmezo.maxishotlinkui

import androidx.fragment.app.Fragment
import app.base.AcquisitionNavigator

/**
 * The main host activity as its screens see it: each screen registers itself while resumed and
 * unregisters when paused, so the host knows which screen is in front.
 */
interface MainNavigator : AcquisitionNavigator {
    fun registerBaseFragment(fragment: Fragment)

    fun unregisterBaseFragment(fragment: Fragment)

    fun onFragmentResumed(fragment: Fragment) = registerBaseFragment(fragment)

    fun onFragmentPaused(fragment: Fragment) = unregisterBaseFragment(fragment)
}
