/*
 * A Coil transformation that cuts an image to the shape of a drawable resource. It draws the
 * resource onto a new transparent bitmap. It then draws the input with SRC_IN, so input pixels
 * stay only where the mask has alpha, scaled by that alpha.
 */
package app.preferences

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.content.res.ResourcesCompat
import coil.size.Size
import coil.transform.Transformation

/**
 * Equality and the cache key include the resource id, so masks with different resources are
 * cached separately.
 */
class MaskTransformation(private val context: Context, private val resourceId: Int) : Transformation {
    override val cacheKey: String = "${MaskTransformation::class.java.name}-$resourceId"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = input.width
        val height = input.height

        // The output has the input's size and config, and ARGB_8888 is used when the input's
        // config is null.
        val output = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
        output.setHasAlpha(true)

        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            // SRC_IN keeps the source (the input) only where the destination (the mask already
            // drawn) is non-transparent.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }

        // Load the custom drawable
        val maskDrawable = ResourcesCompat.getDrawable(context.applicationContext.resources, resourceId, null)

        // Draw the custom drawable as the mask
        maskDrawable?.let {
            // The mask is stretched to the full bitmap bounds, whatever its own aspect ratio.
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }

        // Apply the mask
        canvas.drawBitmap(input, 0f, 0f, paint)

        // When the resource cannot be loaded, nothing lies under the input, so SRC_IN leaves a
        // fully transparent result.
        return output
    }

    override fun equals(other: Any?) = other is MaskTransformation && other.resourceId == resourceId

    /**
     * The hash follows equals, which compares only resourceId, so equal instances hash the same.
     */
    override fun hashCode() = 31 * MaskTransformation::class.java.hashCode() + resourceId

    override fun toString() = "MaskTransformation()"
}
