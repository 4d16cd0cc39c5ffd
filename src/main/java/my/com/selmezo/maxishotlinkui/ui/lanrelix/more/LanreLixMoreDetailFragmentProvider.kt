/*
 * Wraps a fragment as a function that always returns that same fragment.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix.more

import androidx.fragment.app.Fragment

class LanreLixMoreDetailFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
