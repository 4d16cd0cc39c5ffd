/*
 * Gives each subclass the colored status bar resource after the base fragment creates the view,
 * with the light flag off. Styling is skipped if no activity or window is attached.
 */
package app.base

import android.os.Bundle
import android.view.View
import app.binding.adapters.StatusBarStyler
import app.resources2.ColorRes

abstract class ColoredStatusBarBaseFragment<T : androidx.databinding.ViewDataBinding, VM : BaseViewModel> : BaseFragment<T, VM>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            activity.window?.let { window ->
                StatusBarStyler().style(activity, ColorRes.statusBarColored, window, false)
            }
        }
    }
}
