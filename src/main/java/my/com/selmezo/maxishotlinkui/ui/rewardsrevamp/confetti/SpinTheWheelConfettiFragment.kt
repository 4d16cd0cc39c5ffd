package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.confetti

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.navigateWebView
import app.resources2.ResourceIdsPrimary
import app.spinwheel.Navigator3
import app.spinwheel.SpinTheWheelConfettiFragmentArgs
import app.spinwheel.SpinTheWheelConfettiViewModel
import app.ui.binding.LottieCardBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The give-away a pass purchase earned: the spin-the-wheel tokens obtained, a link to the wheel
 * and, when offered, the Maxis TV redemption.
 */
class SpinTheWheelConfettiFragment : WhiteStatusBindingFragment<LottieCardBinding, SpinTheWheelConfettiViewModel>(), Navigator3 {

    private val presenterDelegate by viewModel<SpinTheWheelConfettiViewModel>()
    private val argsDelegate by navArgs<SpinTheWheelConfettiFragmentArgs>()
    val presenter get() = presenterDelegate

    override fun provideViewModel() = presenter

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_spin_the_wheel_confetti

    override fun isBottomBarVisible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.navigator = this
        presenter.bindArgs(argsDelegate)
    }

    override fun close() {
        findNavController().popBackStack()
    }

    override fun dismiss() {
        findNavController().popBackStack()
    }

    /**
     * The wheel opens in the web view with its header, in place of this screen, as a "giveaway"
     * in-app link does.
     */
    override fun openRedirection(url: String) {
        navigateWebView(url, findNavController(), showHeaderless = false)
    }
}
