/*
 * Draws text with an oblique strike line over it, painted white at a stroke width read from a
 * dimension resource when the view is created.
 */
package my.com.selmezo.maxishotlinkui.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.resources2.DimenRes

class ObliqueStrikeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle) {

    private var strokeColor: Int = ContextCompat.getColor(context, android.R.color.white)
    private val strikePaint: Paint = Paint()

    init {
        strikePaint.color = strokeColor
        strikePaint.strokeWidth = resources.getDimension(DimenRes.strokeWidth)
    }

    // Draws a diagonal strike line from the lower left to the upper right
    override fun onDraw(canvas: Canvas) {
        // The text is drawn first, so the strike line lies on top of it.
        super.onDraw(canvas)
        // For a height of 100, startY is 80 and stopY is 20; both ends are then raised 2 pixels.
        val startY = height * 0.8f
        val stopY = height - startY
        canvas.drawLine(0f, startY - 2, width.toFloat(), stopY - 2, strikePaint)
    }
}
