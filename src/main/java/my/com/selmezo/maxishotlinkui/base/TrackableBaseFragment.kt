package my.com.selmezo.maxishotlinkui.base

import androidx.databinding.ViewDataBinding
import app.base.BaseViewModel
import tracking.Trackable

/**
 * Adds the Trackable contract to BaseFragment without further behaviour.
 */
abstract class TrackableBaseFragment<v : ViewDataBinding, vm : BaseViewModel>
    : BaseFragment<v, vm>(), Trackable
