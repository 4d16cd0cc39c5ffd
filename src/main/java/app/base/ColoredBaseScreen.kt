/*
 * Subclasses get a status-bar fragment preset to white and true.
 */
package app.base

import androidx.databinding.ViewDataBinding

abstract class ColoredBaseScreen<T : ViewDataBinding, VM : BaseViewModel> : ConfigurableStatusBarFragment<T, VM>(
    android.R.color.white,
    true
) {
}
