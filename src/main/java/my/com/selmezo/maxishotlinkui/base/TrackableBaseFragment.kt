package my.com.selmezo.maxishotlinkui.base

import androidx.databinding.ViewDataBinding
import app.base.BaseViewModel
import analytics.TrackableScreen

/**
 * Adds the TrackableScreen contract to BaseFragment without further behaviour.
 */
abstract class TrackableBaseFragment<v : ViewDataBinding, vm : BaseViewModel>
    : BaseFragment<v, vm>(), TrackableScreen
