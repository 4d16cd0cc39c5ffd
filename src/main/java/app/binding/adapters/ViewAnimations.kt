/*
 * Helpers for animating views inside a binding. The tagged functions find each visible view that
 * carries a given tag and play one animator set per view as a staggered cascade. Each public
 * tagged function posts to the binding root, and a private start function then builds the sets in
 * the order collectTaggedVisibleViews returns and starts the first. Each set's start listener
 * posts a delayed step that advances a shared index and starts the next set, stopping once the
 * root is not visible; the slide-out variants notify a RewardsFilterNavigator fragment when the
 * index passes the last set. The remaining functions run single-view animations: show-then-hide
 * from resources, fade, blink and spring.
 */
package app.binding.adapters

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import animation.RewardsFilterNavigator
import app.resources2.AnimationResources
import my.com.selmezo.maxishotlinkui.ui.webview.HeaderLessWebViewFragment

/**
 * The work is posted to the root so the views' width and height are read on a later UI-thread
 * pass, after pending layout, when the start offsets are computed.
 */
fun slideInTagged(
    binding: ViewBinding,
    tag: String,
    translation: String,
    negate: Boolean = false
) {
    // Filled by startSlideIn and read by every listener it creates; its size marks the end of the
    // cascade.
    val animatorList: ArrayList<AnimatorSet> = arrayListOf()
    binding.root.post {
        startSlideIn(binding, tag, animatorList, translation, negate)
    }
}

private fun startSlideIn(
    binding: ViewBinding,
    tag: String,
    animatorList: ArrayList<AnimatorSet>,
    translation: String,
    negate: Boolean
) {
    // Captured by all listeners of this call, it holds the position of the set to start next; it
    // begins at 0 for the first set, which is started at the bottom.
    var index = 0
    val targetViews = collectTaggedVisibleViews(binding.root as ViewGroup, tag)
    for (view in targetViews) {
        val animatorSet = AnimatorSet()
        // The offset is half the measured size along the chosen axis; any value other than
        // translationY uses width. For example, a 200 px tall view on translationY starts at 100,
        // or at -100 when negate is true, and settles at 0 over 1000 ms.
        val init = if(translation == "translationY") view.height else view.width
        val multiplier = init.div(2f)
        val animation = ObjectAnimator.ofFloat(
            view, translation,
            if(negate) -multiplier else multiplier,
            0f
        )
        animation.duration = 1000
        animation.interpolator = DecelerateInterpolator()
        val alpha = ObjectAnimator.ofFloat(
            view, View.ALPHA,
            0f, 1f
        )
        // The fade takes 2500 ms, so each view keeps brightening after its 1000 ms slide has
        // finished.
        alpha.duration = 2500
        alpha.interpolator = DecelerateInterpolator()
        animatorSet.playTogether(alpha, animation)
        animatorList.add(animatorSet)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                view.alpha = 1f
                // The next set starts 1 ms after this one starts, so the slide-ins begin almost
                // together instead of one after another.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        startNext()
                    },
                    1
                )
            }

            private fun startNext() {
                // Once the root is not VISIBLE, the chain stops and the later sets are never
                // started.
                if (binding.root.visibility != View.VISIBLE) return

                // An index equal to the list size means the last set has already been started.
                index++
                if (index == animatorList.size) return
                animatorList.getOrNull(index)?.start()
            }

            override fun onAnimationEnd(p0: Animator) {}

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}

        })
    }
    // Only the first set is started here, and the rest follow through the listener chain. With no
    // tagged views, both lists are empty and nothing runs.
    targetViews.getOrNull(index)?.alpha = 1f
    animatorList.getOrNull(index)?.start()
}

/**
 * Walks the tree depth-first below root, without testing root itself. A child group's matches are
 * added before the group: if A holds B and is followed by sibling C, all tagged, the result is [B,
 * A, C]. Only each view's own visibility is tested, so a visible tagged view inside a hidden
 * parent is still returned.
 */
fun collectTaggedVisibleViews(
    root: ViewGroup,
    tag: String
): ArrayList<View> {
    val views = arrayListOf<View>()
    for (index in 0 until root.childCount) {
        val view = root.getChildAt(index)
        if (view is ViewGroup) views.addAll(collectTaggedVisibleViews(view, tag))
        if (view.tag != null && view.tag == tag && view.visibility == View.VISIBLE) {
            views.add(view)
        }
    }
    return views
}
fun slideOutTagged(binding: ViewBinding, tag: String, translation: String, fragment: Fragment) {
    val animatorList: ArrayList<AnimatorSet> = arrayListOf()
    // The fragment is notified only if it implements RewardsFilterNavigator; otherwise the cast
    // gives null and the cascade runs without a callback.
    val listener = fragment as? RewardsFilterNavigator
    binding.root.post {
        startSlideOut(binding, tag, animatorList, translation, listener)
    }
}

private fun startSlideOut(
    binding: ViewBinding,
    tag: String,
    animatorList: ArrayList<AnimatorSet>,
    translation: String,
    listener: RewardsFilterNavigator?
) {
    var index = 0
    val targetViews = collectTaggedVisibleViews(binding.root as ViewGroup, tag)
    for (view in targetViews) {
        val animatorSet = AnimatorSet()
        // Each view moves from its resting place to minus twice its size, so a 300 px wide view
        // ends at -600; views always leave toward the negative side of the axis.
        val targetDimen = if (translation == "translationY") view.height.toFloat()
        else view.width.toFloat()
        val animation = ObjectAnimator.ofFloat(
            view, translation,
            0f, -(targetDimen.times(2))
        )
        animation.duration = 500
        animation.interpolator = DecelerateInterpolator()
        animatorSet.play(animation)
        animatorList.add(animatorSet)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                view.alpha = 1f
                // The next set starts 250 ms after this one, half of its 500 ms duration, so
                // consecutive views overlap.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        startNext()
                    },
                    250
                )
            }

            private fun startNext() {
                if (binding.root.visibility != View.VISIBLE) return

                // Because the index is pre-incremented, the step posted by the last set makes it
                // equal to the size and tells the fragment. That happens 250 ms after the last set
                // starts, while it still has about 250 ms to run. With an empty view list this
                // step is never reached, so no callback fires.
                if (++index == animatorList.size) {
                    listener?.onSlideOutCompleted()
                } else {
                    animatorList.getOrNull(index)?.start()
                }
            }

            override fun onAnimationEnd(p0: Animator) {}

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}

        })
    }
    targetViews.getOrNull(index)?.alpha = 1f
    animatorList.getOrNull(index)?.start()
}

/**
 * Uses the same posted cascade as the slides, fading each tagged view from 0 to 1 in 500 ms with a
 * 250 ms stagger, and gives no completion callback.
 */
fun fadeInTagged(binding: ViewBinding, tag: String) {
    val animatorList: ArrayList<AnimatorSet> = arrayListOf()
    binding.root.post {
        startFadeIn(binding, tag, animatorList)
    }
}

private fun startFadeIn(binding: ViewBinding, tag: String, animatorList: ArrayList<AnimatorSet>) {
    var index = 0
    val targetViews = collectTaggedVisibleViews(binding.root as ViewGroup, tag)
    for (view in targetViews) {
        val animatorSet = AnimatorSet()
        // No alpha is preset here, unlike the slide variants, so each view keeps its current alpha
        // until its own set begins.
        val animation = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animation.duration = 500
        animation.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.play(animation)
        animatorList.add(animatorSet)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        startNext()
                    },
                    250
                )
            }

            private fun startNext() {
                if (binding.root.visibility != View.VISIBLE) return

                index++
                if (index == animatorList.size) return

                animatorList.getOrNull(index)?.start()
            }

            override fun onAnimationEnd(p0: Animator) {}

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}

        })
    }
    animatorList.getOrNull(index)?.start()
}

/**
 * Moves each tagged view from an offset of twice its size back to 0 as a 500 ms cascade and
 * reports the end through onSlideOutFragmentCompleted. The fragment defaults to null, which leaves
 * out the callback.
 */
fun slideOutTaggedWithCallback(
    binding: ViewBinding,
    tag: String,
    translation: String,
    negate: Boolean = false,
    fragment: Fragment? = null
) {
    val animatorList: ArrayList<AnimatorSet> = arrayListOf()
    val listener = fragment as? RewardsFilterNavigator
    binding.root.post {
        startSlideOutWithCallback(binding, tag, animatorList, translation, negate, listener)
    }
}

private fun startSlideOutWithCallback(
    binding: ViewBinding,
    tag: String,
    animatorList: ArrayList<AnimatorSet>,
    translation: String,
    negate: Boolean,
    listener: RewardsFilterNavigator?
) {
    var index = 0
    val targetViews = collectTaggedVisibleViews(binding.root as ViewGroup, tag)
    for (view in targetViews) {
        val animatorSet = AnimatorSet()

        // For example, a 120 px tall view on translationY starts at 240, or at -240 with negate,
        // and ends at 0.
        val multiplier = if(translation == "translationY") view.height.toFloat()
        else view.width.toFloat()

        val animation = ObjectAnimator.ofFloat(
            view, translation,
            if(negate) -(multiplier.times(2)) else multiplier.times(2),
            0f
        )
        animation.duration = 500
        animation.interpolator = DecelerateInterpolator()
        animatorSet.play(animation)
        animatorList.add(animatorSet)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                view.alpha = 1f
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        startNext()
                    },
                    250
                )
            }

            private fun startNext() {
                if (binding.root.visibility != View.VISIBLE) return

                // Uses the same completion rule as startSlideOut: the callback fires when the
                // pre-incremented index reaches the list size.
                if (++index == animatorList.size) {
                    listener?.onSlideOutFragmentCompleted()
                } else {
                    val animatorSet = animatorList.getOrNull(index) ?: return
                    animatorSet.start()
                }
            }

            override fun onAnimationEnd(p0: Animator) {}

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}

        })
    }
    targetViews.getOrNull(index)?.alpha = 1f
    animatorList.getOrNull(index)?.start()
}

/**
 * Plays the show animation resource and makes the view VISIBLE as it starts. When it ends, waits
 * 400 ms and then plays the hide animation, so the pair appears briefly and ends with
 * hideWithAnimation's fragment call.
 */
fun View.showWithAnimation(
    fragment: HeaderLessWebViewFragment
) {
    val resId = AnimationResources.showAnimation
    val animation = AnimationUtils.loadAnimation(context, resId)
    startAnimation(animation)
    animation.setAnimationListener(object :Animation.AnimationListener{
        override fun onAnimationStart(p0: Animation?) {
            visibility = View.VISIBLE
        }
        override fun onAnimationRepeat(p0: Animation?) {

        }
        override fun onAnimationEnd(p0: Animation?) {
            // Keep the view shown briefly before hiding it again
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    hide(this@showWithAnimation, fragment)
                },
                400
            )
        }

        // Inside the listener object, this refers to the listener, so this helper lets the delayed
        // block run hideWithAnimation with the outer view as receiver.
        fun hide(view: View, fragment: HeaderLessWebViewFragment) = with(view) {
            hideWithAnimation(fragment)
        }
    })
}

/**
 * After the hide animation ends, the view is set to GONE first, and only then is the fragment's
 * observeCampaignDate called.
 */
fun View.hideWithAnimation(
    fragment: HeaderLessWebViewFragment
) {
    val resId = AnimationResources.hideAnimation
    val animation = AnimationUtils.loadAnimation(context, resId)
    startAnimation(animation)
    animation.setAnimationListener(object :Animation.AnimationListener{
        override fun onAnimationStart(p0: Animation?) {

        }

        override fun onAnimationRepeat(p0: Animation?) {
        }

        override fun onAnimationEnd(p0: Animation?) {
            visibility = View.GONE
            fragment.observeCampaignDate()
        }
    })
}
/**
 * A 1000 ms fade from transparent to opaque; fillAfter keeps the final alpha applied after it
 * finishes.
 */
fun fadeIn(view: View) {
    val animation = AlphaAnimation(0.0f, 1.0f)
    animation.duration = 1000
    animation.fillAfter = true
    animation.interpolator = DecelerateInterpolator()
    view.animation = animation
}

/**
 * Repeats forever in reverse mode, so alpha swings from 0.8 to 0 and back, 1500 ms each way, and
 * never ends by itself.
 */
fun blink(view: View) {
    val anim = AlphaAnimation(0.8f, 0.0f)
    anim.duration = 1500
    anim.interpolator = LinearInterpolator()
    anim.repeatCount = Animation.INFINITE
    anim.repeatMode = Animation.REVERSE
    view.startAnimation(anim)
}

/**
 * Springs the given property from startValue to a final position of 0; for example, TRANSLATION_Y
 * goes from 300 back to 0. The damping ratio controls how much it overshoots, and stiffness
 * controls how quickly it returns.
 */
fun animateProperty(
    view: View,
    dampingRatio: Float,
    viewProperty: DynamicAnimation.ViewProperty,
    startValue: Float,
    stiffness: Float
) {
    val animation = SpringAnimation(
        view,
        viewProperty,
        0f
    )
    animation.setStartValue(startValue)
    animation.spring.setDampingRatio(dampingRatio)
    animation.spring.setStiffness(stiffness)
    animation.start()
}
