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
 * Dims the camera preview around a centred, rounded rectangle of a document's proportions
 * (width / height = [aspectRatio]), outlined in [frameColor]. The document masks build on it.
 */
abstract class CardMaskView(
    context: Context,
    attrs: AttributeSet?,
    private val aspectRatio: Float,
    frameColor: Int
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(160, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f * density
        color = frameColor
    }
    private val path = Path()

    /** The rectangle left clear, in view coordinates. */
    protected val maskRect = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val rectWidth = minOf(w * 0.9f, h * 0.9f * aspectRatio)
        val rectHeight = rectWidth / aspectRatio
        maskRect.set((w - rectWidth) / 2f, (h - rectHeight) / 2f, (w + rectWidth) / 2f, (h + rectHeight) / 2f)
        val radius = 12f * density
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
        path.addRoundRect(maskRect, radius, radius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, maskPaint)
        val radius = 12f * density
        canvas.drawRoundRect(maskRect, radius, radius, framePaint)
    }

    companion object {
        /** An ID-1 card such as MyKad: 85.6 x 54 mm. */
        const val ID_CARD_RATIO = 85.6f / 54f

        /** A passport's data page (ID-3): 125 x 88 mm. */
        const val PASSPORT_RATIO = 125f / 88f
    }
}
