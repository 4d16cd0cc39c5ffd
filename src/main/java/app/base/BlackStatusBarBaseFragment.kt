/*
 * Gives each subclass a black status bar. Once the base fragment has created the view, the host
 * window is styled with the light flag off; styling is skipped when there is no activity or
 * window.
 */
package app.base

import android.os.Bundle
import android.view.View
import app.binding.adapters.StatusBarStyler

abstract class BlackStatusBarBaseFragment<T : androidx.databinding.ViewDataBinding, VM : BaseViewModel> : BaseFragment<T, VM>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            activity.window?.let { window ->
                StatusBarStyler().style(activity, android.R.color.black, window, false)
            }
        }
    }
}
