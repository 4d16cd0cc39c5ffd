/*
 * Once the binding fragment's view is created, sets the host activity's status bar to white
 * through StatusBarHelper; nothing changes if the fragment has no activity or window.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.adapters.StatusBarHelper
abstract class WhiteStatusBindingFragment<T : ViewDataBinding, VM : BaseViewModel> :
    BaseFragment<T, VM>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.let {
            StatusBarHelper().setStatusBarColor(
                activity,
                android.R.color.white,
                it,
                true
            )
        }
    }

}
