/*
 * First step of the rewards guide. On view creation it registers itself as the view model's
 * navigator and slides the views tagged "anim". The view model's isExpanded flag chooses a
 * vertical slide on first display and a horizontal one afterwards. Skipping slides the step out
 * horizontally, and the slide-out callback then moves on to the enable-location step.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.guide.first

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.ColoredStatusBarBaseFragment
import app.ui.binding.TimerListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.guide.CardViewModel
import rewardshow.RewardsHowNavigator
import utils.RewardsHowListener
import app.binding.adapters.fadeInTagged
import app.binding.adapters.slideOutTagged
import app.binding.adapters.slideOutTaggedWithCallback

class RewardsHowFragment :
    ColoredStatusBarBaseFragment<TimerListBinding, CardViewModel>(),
    RewardsHowNavigator, RewardsHowListener {

    override fun isBottomBarVisible(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_rewards_guide_how

    val viewModel: CardViewModel by viewModel()

    override fun provideViewModel(): CardViewModel = viewModel

    private fun startAnimation() {
        // The flag is kept in the view model rather than the fragment. A recreated view therefore
        // slides horizontally with the extra true flag, while only the first display slides
        // vertically and sets the flag.
        if (viewModel.isExpanded) {
            slideOutTaggedWithCallback(binding, "anim", "translationX", true, this)
        } else {
            slideOutTaggedWithCallback(binding, "anim", "translationY", fragment = this)
            viewModel.isExpanded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigator = this
        startAnimation()
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun navigateToNext() {
        // Navigation happens only while the fragment is visible. A slide callback that arrives
        // after it has left the screen then does nothing.
        if (isVisible) {
            findNavController().navigate(R.id.action_to_rewards_enable_location_fragment)
        }
    }

    override fun animateOut() {
        slideOutTagged(binding, "anim", "translationX", this)
    }

    // Skipping slides the step out first; the next step opens once it has.
    override fun onSkip() = animateOut()

    override fun onSlideOutCompleted() = navigateToNext()

    // This step has no preference entry behind it, so home is back.
    override fun navigateHome() = navigateBack()

    /**
     * This callback needs no action in this step.
     */
    override fun onEmptyCallback() {}

    override fun skipAnimation() {
        // Fades in the views tagged "animSkip", but only while the fragment is on screen.
        if (isVisible) {
            fadeInTagged(binding, "animSkip")
        }
    }
}
