package my.com.selmezo.maxishotlinkui.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.graphics.drawable.toBitmap
import my.com.selmezo.hotlink.model.LoyaltyRewardsItem
import resources.DrawableRes
import rewards.OnDotClickListener

class DottedSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var isPostpaidActive: Boolean = false
    private var dots: IntArray? = null
    private val dotBitmaps: ArrayList<Bitmap> = ArrayList()
    private lateinit var onDotClickListener: OnDotClickListener
    private var rewards: List<LoyaltyRewardsItem.Reward> = emptyList()
    private var thumbDraggable: Boolean = true
    var rect: Rect = Rect()

    var hideSeekbarThumbDrawable: Boolean = false

    fun setHideSeekbarThumbDrawableAndInvalidate(w: Boolean) {
        hideSeekbarThumbDrawable = w
        invalidate()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val seekBarWidth = measuredWidth.toFloat()
        // Hit areas are rebuilt on every draw, so touches always match the last drawn layout.
        dotRects.clear() // Clear points before drawing to avoid duplicates
        dots?.isNotEmpty()?.takeIf { it && dotBitmaps.isNotEmpty() }?.run {
            dots?.forEachIndexed { index, _ ->
                dotBitmaps.getOrNull(index)?.let { scaledBitmap ->

                    val pointX = when (dots?.size) {
                        // With one dot it sits at the right edge; with two the first is centred
                        // and the second right-aligned, and any third or later dot stacks on the
                        // right edge.
                        1 -> {
                            seekBarWidth - scaledBitmap.width // Right-align points if only one point is available
                        }
                        else -> {
                            if (index == 0) { // first item for 2
                                (seekBarWidth / 2) - (scaledBitmap.width / 2)
                            } else { // last item for 2
                                seekBarWidth - scaledBitmap.width // Right align last point
                            }
                        }
                    }

                    val pointY = (height - scaledBitmap.height) / 2f

                    canvas.drawBitmap(scaledBitmap, pointX, 0f, null)

                    // The hit area is widened by half the bitmap width on each side, so a 40 px
                    // dot at x 100 accepts taps from 80 to 160.
                    val rect = Rect(
                        pointX.toInt() - (scaledBitmap.width / 2), // left
                        pointY.toInt(), // top
                        (pointX + scaledBitmap.width + (scaledBitmap.width / 2)).toInt(), // right
                        (pointY + scaledBitmap.height).toInt() // bottom
                    )
                    dotRects.add(rect)
                }
            }

            if (!hideSeekbarThumbDrawable) {
                // The thumb bitmap is loaded again on every draw.
                val thumb = AppCompatResources.getDrawable(context, DrawableRes.thumb)?.toBitmap()
                thumb?.let {
                    // Calculate linear interpolation for the thumb position
                    val thumbToSeekbar = (measuredWidth.toFloat() / max.toFloat())

                    // With width 300, max 100 and progress 50, the thumb centre is at 150, so a 20
                    // px thumb starts at 140.
                    val startSeekX = (progress * thumbToSeekbar) - (it.width / 2)
                    val endSeekX = startSeekX + it.width

                    // Set the thumb position over the seekbar based on linear interpolation
                    val thumbX = if (startSeekX < 0) {
                        // If the thumb goes beyond the left, align it to the left edge
                        progress * thumbToSeekbar
                    } else if (endSeekX > seekBarWidth) {
                        // If the thumb goes beyond the right, align it to the right edge
                        (progress * thumbToSeekbar) - it.width
                    } else {
                        // For other values, use the calculated thumb X position
                        startSeekX
                    }

                    // The thumb is drawn only when more than one dot exists and progress is not on
                    // both the first and last value, or when one dot exists and progress differs
                    // from it; with no dots nothing here runs at all.
                    if (dots?.size ?: 0 > 1 &&
                        !(progress == dots?.first() && progress == dots?.last()) ||
                        dots?.size == 1 &&
                        progress != dots?.first()
                    ) {
                        // Draw the thumb
                        canvas.drawBitmap(it, thumbX, 0f, null)
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_UP) {
            val touchX = event.x.toInt()
            val touchY = event.y.toInt()

            // Dot taps are only reported while postpaid is active; the listener must be set first
            // or the lateinit access throws.
            if (isPostpaidActive) {
                dotRects.forEachIndexed { index, rect ->
                    if (rect.contains(touchX, touchY)) {
                        // Dots and rewards pair by index, so the second hit area opens the second
                        // reward; a missing reward is skipped.
                        rewards.filterIndexed { i, reward -> i == index }
                            .firstOrNull()
                            ?.let { onDotClickListener.onDotClick(it) }
                    }
                }
            }
            // Down and up are handled here without reaching the base class, and consumed while
            // dragging is on, so a tap never moves the progress; only other actions can drag the thumb.
            return thumbDraggable
        }

        // When dragging is off, moves are ignored and the progress stays where code set it.
        return if (thumbDraggable) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    fun setDots(dots: IntArray?) {
        this.dots = dots
        invalidate()
    }

    /**
     * Bitmaps are appended, never replaced, so repeated calls grow the list and keep earlier
     * bitmaps at the lower indices.
     */
    fun setDotsDrawable(dotsResource: List<Int>) {
        dotsResource.forEach {
            val pointBitmap = AppCompatResources.getDrawable(context, it)?.toBitmap()
            pointBitmap?.let { bitmap ->
                dotBitmaps.add(bitmap)
            }
        }
        invalidate()
    }

    fun setListener(listener: OnDotClickListener) {
        this.onDotClickListener = listener
    }

    /**
     * A null rewards list keeps the previous rewards.
     */
    fun setRewards(loyaltyRewardsItem: LoyaltyRewardsItem) {
        loyaltyRewardsItem.rewards?.let {
            rewards = it
        }
    }

    fun setIsPostpaidActive(postpaid: Boolean) {
        isPostpaidActive = postpaid
    }

    fun setThumbDraggable(flag: Boolean) {
        thumbDraggable = flag
    }

    private val dotRects: ArrayList<Rect> = ArrayList()
}
