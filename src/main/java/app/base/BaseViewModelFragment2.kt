/*
 * Lighter base for data-bound fragments whose view model is a plain ViewModel: it inflates and
 * binds without an error fallback, so an inflation exception propagates, and applies bottom-bar
 * visibility once the view exists.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.RevampMainActivity

abstract class BaseViewModelFragment2<T : ViewDataBinding, VM : ViewModel> : Fragment() {

    private val errorDialogTag = "dialogError"

    lateinit var binding: T

    protected abstract fun provideViewModel(): ViewModel
    @LayoutRes
    protected abstract fun getLayoutId(): Int
    protected abstract fun isBottomBarVisible(): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // binding variable for the view model
        binding.setVariable(12, provideViewModel())
        return binding.root
    }

    /**
     * CallSuper keeps the visibility update; an override that skips super leaves the bottom bar as
     * the previous screen set it.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? RevampMainActivity)?.setConfettiVisible(isBottomBarVisible())
    }
}
