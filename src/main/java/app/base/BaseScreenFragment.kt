/*
 * Maps a second set of abstract hooks one to one onto BaseFragment's layout, view model and
 * bottom-bar methods.
 */
package app.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

abstract class BaseScreenFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment<T, VM>() {

    @LayoutRes
    protected abstract fun getLayoutResource(): Int

    protected abstract fun createViewModel(): BaseViewModel

    override fun getLayoutId(): Int {
        return getLayoutResource()
    }

    protected abstract fun isBottomBarEnabled(): Boolean

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun isBottomBarVisible(): Boolean {
        return isBottomBarEnabled()
    }

    /**
     * Each BaseFragment call reaches createViewModel again, so binding and resume checks share one
     * object only if it returns the same instance.
     */
    override fun provideViewModel(): BaseViewModel {
        return createViewModel()
    }

    var extra: String? = ""
}
