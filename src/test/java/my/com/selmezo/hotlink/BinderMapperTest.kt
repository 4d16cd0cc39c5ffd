package my.com.selmezo.hotlink

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.EmptyStateBinding2
import app.ui.binding.ShimmerBinding2
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Data binding as the app runs it: the library's mapper hands each layout to the app's mapper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BinderMapperTest {

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun eachLayoutInflatesToItsBinding() {
        val shimmer = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_lifestyle_shimmer, null, false)
        assertTrue(shimmer is ShimmerBinding2)
        assertSame(shimmer, DataBindingUtil.getBinding<ViewDataBinding>(shimmer.root))
        assertTrue(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.include_tab_decor, null, false) is EmptyStateBinding2)
    }
}
