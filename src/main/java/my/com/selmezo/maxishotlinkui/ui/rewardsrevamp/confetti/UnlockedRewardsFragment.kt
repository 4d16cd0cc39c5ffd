/*
 * Reveals every view tagged "anim" one after another, once the layout has been measured, by
 * sliding each one up and fading it in. Each reveal starts only when the one before it ends. After
 * the second view, a count from 0 to presenter.itemCount2 runs through the presenter's number
 * LiveData; then animationView plays and the chain goes on. Confirming or dismissing pops the back
 * stack.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.confetti

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.WhiteStatusBindingFragment
import app.resources2.ResourceIdsPrimary
import app.ui.binding.AnimatedCardBinding
import dialog.DialogView
import dialog.UnlockedRewardsFragmentArgs
import dialog.UnlockedRewardsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlockedRewardsFragment : WhiteStatusBindingFragment<AnimatedCardBinding, UnlockedRewardsViewModel>(), DialogView {

    private val presenterDelegate by viewModel<UnlockedRewardsViewModel>()
    /**
     * Holds the navigation arguments, which onViewCreated hands to presenter.loadArgs.
     */
    private val viewModelDelegate by navArgs<UnlockedRewardsFragmentArgs>()
    val presenter get() = presenterDelegate
    val rewardsViewModel get() = viewModelDelegate

    override fun provideViewModel() = presenter

    /**
     * Is replaced in setupAnimations and matches animatorSets index for index, so currentIndex
     * addresses both.
     */
    private var animatedViews = ArrayList<View>()
    private val animatorSets = ArrayList<AnimatorSet>()

    /**
     * Is the index of the set now running and is advanced only by playNextAnimation. It equals
     * animatorSets.size after the last set ends.
     */
    var currentIndex = 0
        private set

    override fun onConfirm() {
        findNavController().popBackStack()
    }

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_unlocked_rewards
    override fun dismiss() {
        findNavController().popBackStack()
    }

    override fun isBottomBarVisible(): Boolean = false

    /**
     * Searches depth first, so a tagged group's tagged descendants come before the group itself. A
     * tagged layout holding a tagged text view gives [text view, layout].
     */
    private fun findViewsByTag(viewGroup: ViewGroup, tag: String): ArrayList<View> {
        val views = ArrayList<View>()

        val viewCount = viewGroup.childCount
        for (i in 0 until viewCount) {
            val child = viewGroup.getChildAt(i)

            if (child is ViewGroup) {
                views.addAll(findViewsByTag(child, tag))
            }

            val tagObj = child.tag
            if (tagObj != null && tagObj == tag) {
                views.add(child)
            }
        }

        return views
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setNavigator(this)
        presenter.loadArgs(rewardsViewModel)
        scheduleAnimations()
    }

    private fun scheduleAnimations() {
        // Posting waits until layout has run, so target.height is measured; before layout it would
        // be 0 and no slide would happen.
        binding.root.post { setupAnimations() }
    }

    private fun setupAnimations() {
        // The root must be a ViewGroup, or this cast throws.
        animatedViews = findViewsByTag(binding.root as ViewGroup, "anim")

        for (i in animatedViews.indices) {
            val target = animatedViews[i]
            // Views that are waiting their turn stay invisible until their own set starts.
            target.alpha = 0f

            val animatorSet = AnimatorSet()
            val transitionAnimator =
                ObjectAnimator.ofFloat(target, "translationY", target.height.toFloat(), 0f)
            transitionAnimator.duration = 500
            transitionAnimator.interpolator = AccelerateDecelerateInterpolator()

            val fadeAnimator = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f)
            fadeAnimator.duration = 500
            fadeAnimator.interpolator = AccelerateDecelerateInterpolator()

            animatorSet.playTogether(transitionAnimator, fadeAnimator)
            animatorSets.add(animatorSet)

            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // After the second view appears, count the number up before continuing
                    if (currentIndex == 1) {
                        // currentIndex still holds the index of the set that just ended, because
                        // playNextAnimation increments it only later. With itemCount2 at 40, the
                        // text counts from 0 to 40 over 1000 ms, speeding up as it goes.
                        val totalScore = presenter.itemCount2
                        val valueAnimator = ValueAnimator.ofInt(0, totalScore)
                        valueAnimator.duration = 1000
                        valueAnimator.interpolator = AccelerateInterpolator()

                        valueAnimator.addUpdateListener {
                            presenter.getNumberLiveData().value = it.animatedValue.toString()
                        }

                        valueAnimator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                // The next view's reveal starts only after the count ends, and
                                // animationView plays at the same moment.
                                binding.animationView.playAnimation()
                                playNextAnimation()
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationStart(animation: Animator) {}
                        })

                        valueAnimator.start()
                    } else {
                        playNextAnimation()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }

        // At least one view must carry the tag; with none, animatorSets is empty and this index
        // throws.
        animatorSets[currentIndex].start()
    }

    private fun playNextAnimation() {
        // Incrementing first makes currentIndex point at the set about to start, which the end
        // listener relies on.
        currentIndex++
        if (currentIndex == animatorSets.size) {
            // Completed all animations; do nothing
            return
        }

        val animatorSet = animatorSets[currentIndex]
        animatorSet.start()
    }

}
