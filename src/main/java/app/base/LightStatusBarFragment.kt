/*
 * Fixes the status bar of subclasses to the light color resource, with the light flag off.
 */
package app.base

import app.resources2.ColorRes

abstract class LightStatusBarFragment<T : androidx.databinding.ViewDataBinding, VM : BaseViewModel> : ConfigurableStatusBarFragment<T, VM>(ColorRes.statusBarLight, false)
