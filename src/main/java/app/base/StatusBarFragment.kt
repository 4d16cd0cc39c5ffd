/*
 * Styles the status bar with the light color and the light flag off once the view exists, for
 * plain Fragments that do not extend BaseFragment. Styling is skipped if no activity or window is
 * attached.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.adapters.StatusBarStyler
import app.resources2.ColorRes

abstract class StatusBarFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            activity.window?.let { window ->
                StatusBarStyler().style(activity, ColorRes.statusBarLight, window, false)
            }
        }
    }
}
