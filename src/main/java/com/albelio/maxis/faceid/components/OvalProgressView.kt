package com.albelio.maxis.faceid.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring around the face oval that fills clockwise from the top as the capture progresses
 * (0 = empty, 1 = full; values past 1 draw a full ring).
 */
class OvalProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val strokeWidthPx = 6f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.argb(80, 255, 255, 255)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.rgb(0, 166, 81)
    }
    private val ovalRect = RectF()
    private var progress = 0f
    private var animator: ValueAnimator? = null

    /** Animates the ring from its current fill to [value]. */
    fun setProgress(value: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(progress, value.coerceIn(0f, 1f)).apply {
            duration = 250
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /** Sets the fill at once, with no animation. */
    fun setProgressImmediate(value: Float) {
        animator?.cancel()
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        OvalMaskView.ovalBounds(w, h, ovalRect)
        ovalRect.inset(-strokeWidthPx / 2f, -strokeWidthPx / 2f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawOval(ovalRect, trackPaint)
        if (progress > 0f) canvas.drawArc(ovalRect, -90f, 360f * progress, false, progressPaint)
    }
}
