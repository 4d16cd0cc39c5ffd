/*
 * Runs the category step of the rewards preference guide. In onViewCreated the fragment registers
 * itself as the view model's navigator and starts watching saveEnabled. Each true value posts the
 * entry animation on the main thread 100 ms later. Category taps go straight to the view model.
 * stopAnimation passes this fragment to slideOutTagged, and onSlideOutCompleted then opens the
 * subcategories step with the current selection and account id.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.guide.preference

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import animation.RewardsFilterNavigator
import app.binding.adapters.collectTaggedVisibleViews
import app.binding.adapters.fadeInTagged
import app.binding.adapters.slideInTagged
import app.binding.adapters.slideOutTagged
import app.base.ColoredStatusBarBaseFragment
import app.ui.binding.SectionBinding
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.RewardsPreferenceCategory
import my.com.selmezo.hotlink.model.Subcategories
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import rewards.OnPreferenceCategoriesClickedListener
import rewards.RewardsPreferencesViewModel

class RewardsPreferenceCategoriesFragment :
    ColoredStatusBarBaseFragment<SectionBinding, RewardsPreferencesViewModel>(),
    OnPreferenceCategoriesClickedListener, RewardsFilterNavigator {
    val viewModel: RewardsPreferencesViewModel by viewModel()
    override fun provideViewModel() = viewModel
    override fun getLayoutId(): Int = R.layout.fragment_rewards_preference_categories

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reassigned on every view creation so the view model, which can outlive the view, calls
        // back into the current fragment.
        viewModel.navigator = this
        observeCategoryChanges()
    }

    private fun observeCategoryChanges() {
        // Bound to viewLifecycleOwner, so emissions stop when the view is destroyed; a false value
        // schedules nothing.
        viewModel.saveEnabled.observe(viewLifecycleOwner) {
            if (it) Handler(Looper.getMainLooper()).postDelayed({
                animateCategoriesIn()
            }, 100)
        }
    }

    // Slides the tagged views in; otherwise shows them at once and fades in the alpha-tagged ones.
    private fun animateCategoriesIn() {
        // isDirty starts false, so the first run (or any run while hidden) shows the tagged views
        // at once and sets isDirty; a later true saveEnabled on a visible fragment slides them in
        // instead.
        if (isVisible && viewModel.isDirty)
            slideInTagged(binding, "anim", "translationX", true)
        else {
            val viewGroup = binding.root as ViewGroup
            collectTaggedVisibleViews(viewGroup, "anim")
                .forEach { it.alpha = 1f }
            viewModel.isDirty = true
            fadeInTagged(binding, "animAlpha")
        }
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

    // The categories slid out (stopAnimation): the subcategories step opens.
    override fun onSlideOutCompleted() = openSubcategories()

    override fun openSubcategories() {
        if (isVisible) {
            // With no account id loaded yet, nothing happens; being invisible also blocks
            // navigation, so a late slide-out callback cannot navigate from a hidden fragment.
            viewModel.accountId.value?.let { accountId ->
                val action = Directions.actionRewardsPreferenceCategoriesFragmentToRewardsPreferenceSubcategoriesFragment(
                    subcategories = Subcategories(viewModel.selectedCategories, accountId)
                )
                findNavController().navigate(action)
            }

        }
    }

    override fun isBottomBarVisible(): Boolean = false

    override fun navigateHome() {
        // Pops back to the rewards landing (which opened the guide) and keeps it on the stack.
        findNavController().popBackStack(R.id.rewardsLandingFragment, false)
    }

    // A tapped category is toggled by the view model, which owns the selection.
    override fun onPreferenceCategoryClicked(preferenceCategory: RewardsPreferenceCategory) =
        viewModel.onPreferenceCategoryClicked(preferenceCategory)

    /**
     * No action is needed here.
     */
    override fun onEmptyCallback() {
    }
}
