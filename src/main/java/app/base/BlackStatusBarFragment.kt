/*
 * Fixes the status bar of subclasses to black, with the light flag off.
 */
package app.base

abstract class BlackStatusBarFragment<T : androidx.databinding.ViewDataBinding, VM : BaseViewModel> : ConfigurableStatusBarFragment<T, VM>(android.R.color.black, false)
