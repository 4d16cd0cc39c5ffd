/*
 * Runs the subcategory step of the rewards preference guide. The Subcategories passed as a
 * navigation argument go, together with this fragment as navigator, to the view model, and then
 * the tagged views are animated. Subcategory taps are toggled by the view model. stopAnimation and
 * onSlideOutCompleted lead to the details page, while navigateBack and navigateHome pop the
 * navigation back stack.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.guide.preference

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import my.com.selmezo.hotlink.model.RewardsPreferenceItem
import animation.RewardsFilterNavigator
import app.binding.adapters.slideOutTagged
import app.binding.adapters.slideOutTaggedWithCallback
import app.base.ColoredStatusBarBaseFragment
import app.ui.binding.SimpleItemBinding3
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import rewards.NewToHotlinkQuickLinkItemNavigator
import rewards.OnPreferenceSubcategoriesClickedListener
import rewards.RewardsPreferenceSubcategoriesFragmentArgs
import rewards.RewardsPreferenceSubcategoriesViewModel

class RewardsPreferenceSubcategoriesFragment :
    ColoredStatusBarBaseFragment<SimpleItemBinding3, RewardsPreferenceSubcategoriesViewModel>(),
    OnPreferenceSubcategoriesClickedListener, RewardsFilterNavigator, NewToHotlinkQuickLinkItemNavigator {
    val viewModel: RewardsPreferenceSubcategoriesViewModel by viewModel()
    override fun provideViewModel() = viewModel
    override fun getLayoutId(): Int = R.layout.fragment_rewards_preference_subcategories
    override fun isBottomBarVisible(): Boolean = false

    val navArgs by navArgs<RewardsPreferenceSubcategoriesFragmentArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before startAnimation, which reads and sets the view model's initialized flag.
        viewModel.initialize(this, navArgs.subcategories)
        startAnimation()
    }

    private fun startAnimation() {
        // negate is false only on the first view creation; once initialized is true, a recreated
        // view (for example after returning from details) gets negate = true.
        slideOutTaggedWithCallback(
            binding = binding,
            tag = "anim",
            translation = "translationX",
            negate = viewModel.initialized,
            fragment = this
        )
        // Set after the call so this first animation still sees false.
        viewModel.initialized = true
    }

    override fun stopAnimation() {
        slideOutTagged(
            binding = binding,
            tag = "anim",
            translation = "translationX",
            fragment = this
        )
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    // The subcategories slid out (stopAnimation): the details step opens.
    override fun onSlideOutCompleted() = openDetails()
    override fun navigateHome() {
        // inclusive = false keeps the rewards landing screen on the stack and removes everything
        // above it.
        findNavController().popBackStack(R.id.rewardsLandingFragment, false)
    }

    override fun openDetails() {
        // The visibility check keeps a slide-out completion that arrives after the fragment is
        // hidden from starting navigation.
        if (isVisible) {
            findNavController().navigate(R.id.action_rewardsPreferenceSubcategoriesFragment_to_rewardsMainDetailsWebPreferenceFragment)
        }
    }

    // A tapped subcategory is toggled by the view model, which owns the selection.
    override fun onPreferenceSubcategoryClicked(preferenceSubcategory: RewardsPreferenceItem) =
        viewModel.onPreferenceSubcategoryClicked(preferenceSubcategory)

    /**
     * No action is needed here.
     */
    override fun onEmptyCallback() {

    }
}
