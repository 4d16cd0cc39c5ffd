/*
 * Lets a subclass fix its status bar through constructor arguments: the color resource and light
 * flag are passed to the styler once the base fragment has created the view. Every such fragment
 * is also a TrackableScreen.
 */
package app.base

import android.os.Bundle
import android.view.View
import analytics.TrackableScreen
import app.binding.adapters.StatusBarStyler

abstract class ConfigurableStatusBarFragment<T : androidx.databinding.ViewDataBinding, VM : BaseViewModel>(private val statusBarColor: Int, private val lightStatusBar: Boolean) : BaseFragment<T, VM>(), TrackableScreen {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            activity.window?.let { window ->
                StatusBarStyler().style(activity, statusBarColor, window, lightStatusBar)
            }
        }
    }
}
