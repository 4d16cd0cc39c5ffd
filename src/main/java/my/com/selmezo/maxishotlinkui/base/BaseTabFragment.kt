/*
 * Maps a tab's abstract layout id, view model factory and full-screen flag onto the BaseFragment
 * hooks, and keeps a nullable tab title that defaults to empty. On each resume it asks the bound
 * root view to lay itself out again.
 */
package my.com.selmezo.maxishotlinkui.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.base.BaseViewModel

abstract class BaseTabFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment<T, VM>() {

    var tabTitle: String? = ""

    @get:LayoutRes
    protected abstract val tabLayoutId: Int
    protected abstract fun createTabViewModel(): VM
    protected abstract val isTabFullScreen: Boolean

    override fun getLayoutId(): Int = tabLayoutId

    override fun obtainViewModel(): VM = createTabViewModel()

    override fun isBottomNavHidden(): Boolean = isTabFullScreen

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }
}
