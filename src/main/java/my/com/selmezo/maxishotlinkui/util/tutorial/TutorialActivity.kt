/*
 * Shows a full-screen tutorial overlay that walks through a list of steps, each highlighting a
 * target view with a tooltip and an arrow. The static CallbackHolder carries the TutorialCallback
 * from the launcher into the activity. The steps come from the callback's items, and stepIndex
 * picks the current one. TutorialView redraws the highlight on every dispatchDraw and, while the
 * host's active flag is false, rebinds the tooltip text, arrow and buttons for the current step.
 * Next advances stepIndex, scrolls the callback's container toward the next target, refreshes that
 * step's rectangle and invalidates, which triggers the rebind; skip, back and the last step scroll
 * the container to the top and finish.
 */
package my.com.selmezo.maxishotlinkui.util.tutorial

import app.binding.adapters.getStatusBarOffset
import app.binding.adapters.pxToDp
import app.binding.adapters.scrollToOffset
import app.binding.adapters.scrollToTop
import app.binding.adapters.setMargins
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.overlay.ArrowPosition
import app.overlay.TutorialCallback
import app.resources2.AnimationResources
import app.resources2.ColorRes
import app.resources2.DimenRes
import app.resources2.ResourceIds
import my.com.selmezo.hotlink.R

class TutorialActivity : AppCompatActivity() {

    var startX = 0f
    var startY = 0f

    var endX = 0f
    var endY = 0f

    /**
     * dispatchDraw calls bindStep whenever this is false, so it is cleared before each redraw that
     * should rebind the tooltip.
     */
    var active: Boolean = false
    /**
     * Zero-based index into the callback's items. Only handleNextClick increments it, and bindStep
     * and dispatchDraw use getOrNull, so an index past the end binds and draws nothing.
     */
    var stepIndex: Int = 0
    /**
     * Decides whether moving to the next step may scroll the container; set from the launch intent
     * in onCreate and read by scrollToTarget.
     */
    private var scrollable: Boolean = true

    /**
     * Applies the fade transition on every exit path, including skip, back and the final step.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Besides closing the activity, tells the callback to dismiss and returns its container to
        // the top; both calls are skipped when no callback is registered.
        super.onBackPressed()
        currentCallback?.dismissTutorial()
        currentCallback?.container?.scrollToTop()
        active = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // A missing extra and a missing extras bundle both yield false, so scrolling between steps
        // is off unless the launcher sets it.
        scrollable = intent.extras?.getBoolean("isTutorialScrollable", false) ?: false
        val view = TutorialView(this)
        setupInsets(view)
        setContentView(view)
    }

    /**
     * Insets are applied only at VANILLA_ICE_CREAM and above; on older releases the view keeps its
     * default layout params.
     */
    private fun setupInsets(view: TutorialView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
                applyInsets(v, windowInsets)
            }
        }
    }

    /**
     * Process-wide holder shared by TutorialLauncher and TutorialActivity. register must run
     * before the activity starts; otherwise getCallback returns null and the view binds and draws
     * nothing. store also accepts null, which clears the holder.
     */
    companion object CallbackHolder {

        private var currentCallback: TutorialCallback? = null

        fun getCallback(): TutorialCallback? {
            return currentCallback
        }

        fun register(tutorialCallback: TutorialCallback) {
            store(tutorialCallback)
        }

        fun store(callback: TutorialCallback?) {
            currentCallback = callback
        }

        // Keeps the overlay clear of the system bars on edge-to-edge displays.
        private fun applyInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            // Requesting systemBars together with ime gives, per side, the larger of the two
            // insets, so with the keyboard open the bottom margin covers it. Returning CONSUMED
            // keeps the insets from reaching child views.
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = 0
                bottomMargin = insets.bottom
                topMargin = insets.top
                rightMargin = 0
            }.let { view.layoutParams = it }
            return WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Returns null when no callback is registered.
     */
    fun getItems() : ArrayList<TutorialModel>? {
        return currentCallback?.items
    }

    /**
     * Reads and changes the step index and active flag held on hostActivity, both here and in its
     * companion helpers.
     */
    class TutorialView(private val hostActivity: TutorialActivity) : LinearLayout(hostActivity) {

        /**
         * Inflating with this as root and attachToRoot true adds the layout as a child, so the
         * requireViewById lookups below find its views; each lookup throws if the id is absent.
         */
        private val contentView: View =
            LayoutInflater.from(context).inflate(R.layout.tutorial_overlay, this, true)

        private val messageTextView: TextView = requireViewById(ResourceIds.tutorial_message_tv)
        private val counterTextView: TextView = requireViewById(ResourceIds.tutorial_counter_tv)
        private val skipButton: TextView = requireViewById(ResourceIds.btn_skip)
        private val nextButton: TextView = requireViewById(ResourceIds.btn_next)

        private val topArrowImage: ImageView = requireViewById(ResourceIds.tutorial_arrow_iv)
        private val bottomArrowImage: ImageView = requireViewById(ResourceIds.tutorial_arrow_iv_bottom)

        private val tooltipContainer: LinearLayout = requireViewById(ResourceIds.tutorial_tv_ll)

        /**
         * Both animations are loaded once per view and restarted on the tooltip container each
         * time a step is bound.
         */
        private val topArrowAnimation: Animation =
            AnimationUtils.loadAnimation(context, AnimationResources.topArrow)

        private val bottomArrowAnimation: Animation =
            AnimationUtils.loadAnimation(context, AnimationResources.bottomArrow)

        /**
         * The hole is drawn before super.dispatchDraw, so the tooltip children paint on top of it.
         * Binding runs inside the draw pass while active is false, using the current stepIndex.
         */
        override fun dispatchDraw(canvas: Canvas) {
            if (!hostActivity.active) {
                setWillNotDraw(false)
                bindStep()
            }

            val callback = TutorialActivity.CallbackHolder.getCallback()
            if (callback != null) {
                val tutorialItem: TutorialModel? = callback.items?.getOrNull(hostActivity.stepIndex)
                if (tutorialItem != null) {
                    val statusBarHeight = getStatusBarOffset()
                    // A new TutorialHighlight is built on every frame from the status bar offset,
                    // the view size and the current step, and draws with the highlight colour onto
                    // this canvas.
                    TutorialHighlight(
                        statusBarHeight, width, height,
                        tutorialItem, context, this,
                        hostActivity
                    ).drawHole(ContextCompat.getColor(context, ColorRes.highlightColor), canvas)
                }
            }
            super.dispatchDraw(canvas)
        }

        /**
         * Fills the tooltip for the step at stepIndex; it does nothing if no callback is
         * registered or the index is out of range.
         */
        private fun bindStep() {
            val callback = TutorialActivity.CallbackHolder.getCallback()
            if (callback != null) {
                val tutorialItem: TutorialModel? = callback.items.getOrNull(hostActivity.stepIndex)
                if (tutorialItem != null) {
                    // Example: with 3 items, stepIndex 2 gives 3 - 1 <= 2, so this is the last
                    // step; with a single item, index 0 is already the last.
                    val isLastStep = callback.items.size - 1 <= hostActivity.stepIndex
                    messageTextView.text = tutorialItem.getMessage()
                    // A single-step tutorial hides the counter. Otherwise it shows stepIndex + 1
                    // and the total, e.g. 2 and 3 for the second of three steps.
                    if (callback.items.size != 1) {
                        counterTextView.text = context.getString(
                            R.string.tutorial_step_counter_format,
                            hostActivity.stepIndex + 1,
                            callback.items.size
                        )
                    } else {
                        counterTextView.visibility = View.GONE
                    }
                    // One params object serves whichever arrow is shown. In the top branch it is
                    // assigned before its gravity is set, and since the view holds the same
                    // object, the gravity set afterwards lands on it.
                    val layoutParams =
                        LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    // Clears any left padding left by a previous center-arrow step before this
                    // step's arrow is set up.
                    topArrowImage.setPadding(0, 0, 0, 0)
                    when (tutorialItem.getArrowPosition()) {
                        ArrowPosition.LEFT_TOWARDS_BOTTOM,
                        ArrowPosition.RIGHT_TOWARDS_BOTTOM -> {
                            tooltipContainer.startAnimation(bottomArrowAnimation)
                            bottomArrowImage.visibility = View.VISIBLE
                            topArrowImage.visibility = View.GONE
                            bottomArrowImage.scaleY = 1F
                            if (tutorialItem.getArrowPosition() == ArrowPosition.RIGHT_TOWARDS_BOTTOM) {
                                layoutParams.gravity = Gravity.END
                                bottomArrowImage.layoutParams = layoutParams
                                // A negative scaleX mirrors the arrow horizontally so it points
                                // from the right side.
                                bottomArrowImage.scaleX = -1F
                            } else {
                                layoutParams.gravity = Gravity.START
                                bottomArrowImage.layoutParams = layoutParams
                                bottomArrowImage.scaleX = 1F
                            }
                            // The tooltip top set below is the rect bottom plus the status bar
                            // offset plus the step's top margin, or defaultTopMargin when the step
                            // has none. For example, bottom 400, offset 24 and margin 16 give 440.
                            bottomArrowImage.setMargins(
                                bottom = context.resources.getDimensionPixelSize(
                                    DimenRes.arrowBottomMargin
                                )
                            )
                            // Tooltip sits below the highlighted area
                            tooltipContainer.setMargins(
                                top = tutorialItem.getRectF().getBottom().toInt() +
                                        getStatusBarOffset()
                                        + (tutorialItem.getMargin()?.topMargin ?: context.resources.getDimensionPixelSize(
                                    DimenRes.defaultTopMargin
                                ))
                            )
                        }

                        ArrowPosition.LEFT_TOWARDS_TOP,
                        ArrowPosition.RIGHT_TOWARDS_TOP,
                        ArrowPosition.CENTER_TOWARDS_TOP -> {
                            tooltipContainer.startAnimation(topArrowAnimation)
                            bottomArrowImage.visibility = View.GONE
                            topArrowImage.visibility = View.VISIBLE
                            topArrowImage.layoutParams = layoutParams
                            topArrowImage.setMargins(top = context.resources.getDimensionPixelSize(
                                DimenRes.arrowTopMargin
                            ))
                            // A negative scaleY flips the arrow vertically for all three top
                            // positions; scaleX then mirrors it only in the LEFT case.
                            topArrowImage.scaleY = -1F
                            when (tutorialItem.getArrowPosition()) {
                                ArrowPosition.RIGHT_TOWARDS_TOP -> {
                                    topArrowImage.scaleX = 1F
                                    layoutParams.gravity = Gravity.END
                                }

                                ArrowPosition.CENTER_TOWARDS_TOP -> {
                                    topArrowImage.scaleX = 1F
                                    layoutParams.gravity = Gravity.CENTER
                                    // The center arrow is nudged by a left padding derived from
                                    // centerArrowOffset, and this is the padding cleared at the
                                    // start of bindStep.
                                    topArrowImage.setPadding(
                                        pxToDp(context.resources.getDimensionPixelSize(DimenRes.centerArrowOffset)),
                                        0, 0, 0
                                    )
                                }

                                else -> {
                                    layoutParams.gravity = Gravity.START
                                    topArrowImage.scaleX = -1F
                                }
                            }
                            // Measured heights are needed, so position after layout
                            tooltipContainer.post {
                                positionTooltip(this, tutorialItem)
                            }
                        }
                    }
                    // Skip stays available on every step except a last step that does not enable
                    // skip. That case hides Skip and relabels Next with the got-it string. A null
                    // getEnableSkip counts as not enabled.
                    if (tutorialItem.getEnableSkip() == true || !isLastStep) {
                        bindSkipButton(skipButton, tutorialItem.getEventLabel())
                    } else {
                        skipButton.visibility = View.INVISIBLE
                        skipButton.setOnClickListener(null)
                        nextButton.text = context.getString(R.string.tutorial_button_got_it)
                    }
                    // The listener captures isLastStep and the item from this bind, so each rebind
                    // replaces it with current values.
                    nextButton.setOnClickListener {
                        handleNextClick(isLastStep, callback, tutorialItem, this, it)
                    }
                }
            }
        }

        /**
         * view is nullable, so both calls are null-safe; eventLabel is captured for the skip
         * report.
         */
        private fun bindSkipButton(view: TextView?, eventLabel: String) {
            view?.visibility = View.VISIBLE
            view?.setOnClickListener {
                handleSkipClick(this, eventLabel, it)
            }
        }

        private companion object {
            // Tooltip sits above the highlighted area
            private fun positionTooltip(tutorialView: TutorialView, tutorialItem: TutorialModel) {
                // Top = rect top + status bar offset − heights of the message, counter and top
                // arrow − the step's top margin, or tooltipTopOffset when it has none. Example:
                // 600 + 24 − 60 − 20 − 30 − 16 = 498. Left uses the step's startMargin, defaulting
                // to 0.
                tutorialView.tooltipContainer.setMargins(
                    left = tutorialItem.getMargin()?.startMargin ?: 0,
                    top = tutorialItem.getRectF().getTop().toInt() + tutorialView.getStatusBarOffset() - tutorialView.messageTextView.measuredHeight - tutorialView.counterTextView.measuredHeight - tutorialView.topArrowImage.measuredHeight
                            - (tutorialItem.getMargin()?.topMargin ?: pxToDp(
                        tutorialView.context.resources.getDimensionPixelSize(DimenRes.tooltipTopOffset)
                    ))
                )
            }

            /**
             * When this is not the last step, it reports Next, clears active and advances
             * stepIndex. If the new step has a target view, it also posts scrollToTarget on the
             * container. On the last step it reports finish with Next if the step enables skip,
             * else Got It, then scrolls the container to the top and closes.
             */
            private fun handleNextClick(
                isLastStep: Boolean,
                callback: TutorialCallback,
                tutorialItem: TutorialModel,
                tutorialView: TutorialView,
                view: View
            ) {
                if (!isLastStep) {
                    callback.onStepClicked(tutorialItem.getEventLabel(), "Next")
                    // Clearing active before the redraw lets dispatchDraw rebind the tooltip to
                    // the new index.
                    tutorialView.hostActivity.active = false
                    tutorialView.hostActivity.stepIndex++
                    callback.items.getOrNull(tutorialView.hostActivity.stepIndex)?.let { step ->
                        step.getTargetView()?.let { targetView ->
                            val container = callback.container
                            container.post {
                                scrollToTarget(targetView, container, tutorialView, step)
                            }
                        }
                    }
                } else {
                    callback.onFinishClicked(
                        tutorialItem.getEventLabel(), if (tutorialItem.getEnableSkip() == true) "Next"
                        else "Got It"
                    )
                    tutorialView.hostActivity.active = false
                    callback.container.scrollToTop()
                    tutorialView.hostActivity.finish()
                }
            }

            /**
             * Scrolls toward the target, recomputes the step's highlight rectangle from the
             * target's on-screen bounds, and invalidates so the next draw rebinds and redraws.
             */
            private fun scrollToTarget(
                targetView: View,
                container: FrameLayout,
                tutorialView: TutorialView,
                step: TutorialModel
            ) {
                // Scroll so that the target view ends up near the vertical centre
                val targetScrollPosition =
                    (targetView.top - container.height / 2 + targetView.height / 2) - tutorialView.hostActivity.resources.getDimension(
                        DimenRes.centerArrowOffset
                    ).toInt()
                // Example: top 1200, container height 1000 and target height 200 give 1200 − 500 +
                // 100 = 800, minus the centerArrowOffset dimension. When scrolling is disabled,
                // the rectangle is still read from the target's current on-screen position.
                if (tutorialView.hostActivity.scrollable) {
                    container.scrollToOffset(targetScrollPosition)
                }

                val location = Rect()
                // windowHeight is the full display height less the status bar offset; it is used
                // as the rect height when the step asks to show till the bottom.
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels.toFloat()
                val windowHeight = screenHeight - tutorialView.getStatusBarOffset()
                // If the target is not visible at all, the step keeps whatever rectangle it
                // already had.
                if (targetView.getGlobalVisibleRect(location)) {
                    RectF(location).apply {
                        // Bounds are global screen coordinates. Only the height is replaced by
                        // windowHeight when getShowTillBottom is true, while bottom stays the
                        // visible bottom.
                        step.setRectF(TutorialModel.RectCoordinates(
                            left = left,
                            right = right,
                            top = top,
                            bottom = bottom,
                            height = if (step.getShowTillBottom() != true) height() else windowHeight,
                            width = width()
                        ))
                    }
                }
                tutorialView.invalidate()
            }

            /**
             * Reports the skip with the step's label, returns the container to the top and closes;
             * both callback lookups are null-safe.
             */
            private fun handleSkipClick(tutorialView: TutorialView, eventLabel: String, view: View) {
                tutorialView.hostActivity.active = false
                TutorialActivity.CallbackHolder.getCallback()?.onSkipClicked(eventLabel, "Skip")
                TutorialActivity.CallbackHolder.getCallback()?.container?.scrollToTop()
                tutorialView.hostActivity.finish()
            }
        }
    }
}
