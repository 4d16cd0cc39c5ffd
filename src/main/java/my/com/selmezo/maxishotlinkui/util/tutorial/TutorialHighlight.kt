/*
 * Draws one tutorial step's highlight: a cut-out over the target's rectangle that glides from the
 * previous step's rectangle to this one, plus an optional caption and a special quick-link
 * graphic. The animated geometry lives on TutorialActivity rather than here. applyAnimationFrame
 * writes startX/startY (hole origin) and endX/endY (hole size) there and invalidates tutorialView,
 * and each redraw reads them back in drawHole. verticalOffset is added to every model y coordinate
 * to place it on the canvas.
 */
package my.com.selmezo.maxishotlinkui.util.tutorial

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.overlay.HoleShape
import app.resources2.AppDrawables
import my.com.selmezo.hotlink.R
import app.resources2.DimenRes
import resources.FontFiles

class TutorialHighlight(
    private val verticalOffset: Int,
    width: Int,
    height: Int,
    private val tutorialModel: TutorialModel,
    private val context: Context,
    private val tutorialView: TutorialActivity.TutorialView,
    private val tutorialActivity: TutorialActivity
) : HoleShape(width, height) {

    /**
     * Edges, padding and radius are copied from the model once, at construction. The drawable
     * bounds below use these unanimated edges, so a later setRectF on the model is not seen here.
     */
    private val left = tutorialModel.getRectF().getLeft()
    private val top = tutorialModel.getRectF().getTop()
    private val right = tutorialModel.getRectF().getRight()
    private val bottom = tutorialModel.getRectF().getBottom()
    private val padding = tutorialModel.getPadding()
    private val index = tutorialActivity.stepIndex
    private val tutorialModels = tutorialActivity.getItems()
    private val rectRadius = tutorialModel.getRectRadius()
    private var height = tutorialModel.getRectF().getHeight()
    private var width = tutorialModel.getRectF().getWidth()
    private var previousHeight : Float
    private var previousWidth : Float
    private var previousLeft : Float
    private var previousTop : Float

    init {
        // The hole animates from the previous step's rect; without one it starts from the full size
        val previousRect = tutorialModels?.getOrNull(index-1)?.getRectF()
        // Inside this block, height and width name the constructor parameters, which shadow the
        // like-named properties, so the fallback is the shape's size. For the first step, index is
        // 0 and getOrNull(-1) returns null, so the hole grows from (0, 0) at the shape's full
        // width and height.
        previousHeight = previousRect?.getHeight() ?: height.toFloat()
        previousWidth = previousRect?.getWidth() ?: width.toFloat()
        previousLeft  = previousRect?.getLeft() ?: 0f
        previousTop = previousRect?.getTop() ?: 0f

    }

    /**
     * Runs a fraction from 0 to 1 over 700 ms with ValueAnimator's default interpolator, calling
     * applyAnimationFrame on each update frame.
     */
    private fun startAnimation() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { applyAnimationFrame(this@TutorialHighlight,it) }
        animator.duration = 700 // milliseconds
        animator.start()
    }

    /**
     * endX and endY hold the hole's size, not its right and bottom edges; drawHole adds them to
     * startX and startY. Setting active here makes later drawHole calls draw the hole instead of
     * starting the animator.
     */
    private fun applyAnimationFrame(highlight: TutorialHighlight, valueAnimator: ValueAnimator) {
        val fraction = valueAnimator.animatedValue as Float
        // Linear interpolation per frame: with previousWidth 100, width 300 and fraction 0.5, the
        // hole width is 200.
        this@TutorialHighlight.tutorialActivity.endX = highlight.previousWidth + (highlight.width - highlight.previousWidth) * fraction
        this@TutorialHighlight.tutorialActivity.endY = highlight.previousHeight + (highlight.height - highlight.previousHeight) * fraction
        this@TutorialHighlight.tutorialActivity.startX = highlight.previousLeft + (highlight.left - highlight.previousLeft) * fraction
        // The offset appears on both sides of the difference and cancels there: previousTop 100,
        // top 300, verticalOffset 50 and fraction 0.25 give 150 + 200 * 0.25 = 200.
        this@TutorialHighlight.tutorialActivity.startY = (highlight.previousTop + verticalOffset) + (((highlight.top + verticalOffset) - (highlight.previousTop + verticalOffset)) * fraction)
        this@TutorialHighlight.tutorialActivity.active = true
        tutorialView.invalidate()
    }

    override fun drawHole(
        holeColor: Int,
        canvas: Canvas
    ) {
        super.drawHole(holeColor, canvas)
        val tutorialTextColor = Color.WHITE
        val tutorialTextOffset =
            context.resources.getDimensionPixelSize(DimenRes.tutorialTextOffset)
        val tutorialQuickLinkTextOffset =
            context.resources.getDimensionPixelSize(DimenRes.tutorialQuickLinkTextOffset)
        val tutorialTextSize =
            context.resources.getDimensionPixelSize(DimenRes.tutorialTextSize)
        val tutorialQuickLinkTextSize =  context.resources.getDimensionPixelSize(DimenRes.tutorialQuickLinkTextSize)
        val tutorialTextTypeface = ResourcesCompat.getFont(context, FontFiles.messageFont)
        val topDrawable =
            ContextCompat.getDrawable(context, AppDrawables.top_up_quicklinks)
        val quickLinkTextTypeFace = ResourcesCompat.getFont(context, FontFiles.labelFont)

        // Padding widens the hole outward on each side, and missing padding counts as 0: startX
        // 40, endX 200 and start and end padding of 8 give left 32 and right 248.
        val viewLeft = this@TutorialHighlight.tutorialActivity.startX - (padding?.startPadding ?: 0)
        val viewTop = this@TutorialHighlight.tutorialActivity.startY - (padding?.topPadding ?: 0)
        val viewRight = this@TutorialHighlight.tutorialActivity.startX + this@TutorialHighlight.tutorialActivity.endX + (padding?.endPadding ?: 0)
        val viewBottom = this@TutorialHighlight.tutorialActivity.startY + this@TutorialHighlight.tutorialActivity.endY + (padding?.bottomPadding ?: 0)
        val holeRect = RectF(viewLeft, viewTop, viewRight, viewBottom)
        if (!this@TutorialHighlight.tutorialActivity.active) {
            startAnimation()

        } else {
            canvas.drawRoundRect(holeRect, rectRadius.topRadius, rectRadius.topRadius, paint)
            // A zero bottomRadius is handled by overdrawing a plain rect from topRadius below the
            // top down to the bottom, which squares the lower corners. Any other bottomRadius is
            // ignored, and all corners use topRadius.
            if (rectRadius.bottomRadius == 0f) {
                canvas.drawRect(
                    holeRect.left,
                    holeRect.top + rectRadius.topRadius,
                    holeRect.right,
                    holeRect.bottom, paint
                )
            }
        }
        tutorialModel.getWelcomeText()?.let {
            val textPaint = Paint().apply {
                typeface = tutorialTextTypeface
                color = tutorialTextColor
                textSize =
                    tutorialTextSize.toFloat()
                textAlign = Paint.Align.CENTER
            }
            // The baseline sits tutorialTextOffset pixels above the padded hole, so the caption
            // moves with the hole while it animates.
            canvas.drawText(
                it,
                holeRect.centerX(),
                holeRect.top - tutorialTextOffset,
                textPaint
            )
        }
        // Only this exact label draws the quick-link graphic. It goes on the model's final rect,
        // with no padding or animation, and its caption baseline sits tutorialQuickLinkTextOffset
        // pixels below that rect's bottom.
        if(tutorialModel.getEventLabel() == "Top Up-Quicklinks")
            topDrawable?.let {
                it.setBounds(
                    left.toInt(),
                    top.toInt() + verticalOffset,
                    right.toInt(),
                    bottom.toInt() + verticalOffset
                )
                it.draw(canvas)
                val quickLinkTextPaint = Paint().apply {
                    typeface = quickLinkTextTypeFace
                    color = tutorialTextColor
                    textSize =
                        tutorialQuickLinkTextSize.toFloat()
                    textAlign = Paint.Align.CENTER
                }
                canvas.drawText(
                    context.getString(R.string.top_up_quicklinks_label),
                    it.bounds.centerX().toFloat(),
                    bottom + verticalOffset + tutorialQuickLinkTextOffset,
                    quickLinkTextPaint
                )
            }
    }
}
