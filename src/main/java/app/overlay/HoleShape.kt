/*
 * Fills a width-by-height rectangle with one color, then leaves the protected paint clearing
 * pixels for subclass draws made afterwards.
 */
package app.overlay

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

abstract class HoleShape(width: Int, height: Int) {
	/**
	 * Assigned on each drawHole call; reading it earlier throws.
	 */
	protected lateinit var paint: Paint
	private val bounds: Rect = Rect(0, 0, width, height)
	open fun drawHole(color: Int, canvas: Canvas) {
		paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
			this.color = color
		}
		canvas.drawRect(bounds, paint)
		// Later draws with this paint clear pixels instead of painting them.
		paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
	}
	
}
