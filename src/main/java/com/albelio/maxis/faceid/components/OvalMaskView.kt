package com.albelio.maxis.faceid.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Dims the camera preview around a centred oval that the face has to fill.
 */
class OvalMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(160, 0, 0, 0) }
    private val path = Path()

    /** The oval left clear, in view coordinates. */
    val ovalRect = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ovalBounds(w, h, ovalRect)
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
        path.addOval(ovalRect, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, maskPaint)
    }

    companion object {
        /** The oval fills the view's width (less a small margin) at a face's 3:4 proportion, centred. */
        fun ovalBounds(w: Int, h: Int, out: RectF) {
            val ovalWidth = minOf(w * 0.9f, h * 0.9f * 3f / 4f)
            val ovalHeight = ovalWidth * 4f / 3f
            out.set((w - ovalWidth) / 2f, (h - ovalHeight) / 2f, (w + ovalWidth) / 2f, (h + ovalHeight) / 2f)
        }
    }
}
