package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue

/**
 * Draws widget texts into bitmaps, so RemoteViews show them in the same size and weight on every
 * launcher.
 */
object WidgetBitmapFactory {

    fun createTitleBitmap(context: Context, text: String): Bitmap =
        createTextBitmap(context, text, 14f, Typeface.BOLD)

    fun createLabelBitmap(context: Context, text: String): Bitmap =
        createTextBitmap(context, text, 12f, Typeface.NORMAL)

    fun createUnitBitmap(context: Context, text: String): Bitmap =
        createTextBitmap(context, text, 24f, Typeface.BOLD)

    private fun createTextBitmap(context: Context, text: String, sizeSp: Float, style: Int): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sizeSp, context.resources.displayMetrics
            )
            typeface = Typeface.create(Typeface.DEFAULT, style)
            color = Color.DKGRAY
        }
        val metrics = paint.fontMetrics
        // An empty text still gets a 1x1 bitmap, since a bitmap cannot be zero-sized.
        val width = maxOf(1, Math.ceil(paint.measureText(text).toDouble()).toInt())
        val height = maxOf(1, Math.ceil((metrics.descent - metrics.ascent).toDouble()).toInt())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(text, 0f, -metrics.ascent, paint)
        return bitmap
    }
}
