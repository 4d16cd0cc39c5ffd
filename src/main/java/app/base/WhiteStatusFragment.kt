/*
 * Applies the same white status-bar step for a plain Fragment with no binding or view model, and
 * skips it when no activity window exists.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.adapters.StatusBarHelper
abstract class WhiteStatusFragment : Fragment() {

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
