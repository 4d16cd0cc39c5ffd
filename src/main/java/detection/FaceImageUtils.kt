package detection

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import java.io.FileInputStream
import java.nio.channels.FileChannel
import kotlin.math.max
import kotlin.math.roundToInt
import org.tensorflow.lite.Interpreter

/**
 * Image steps of the face liveness check: square input for the face detector, mapping its boxes
 * back to the camera frame, cropping the face and scoring it with the presentation-attack model.
 */
object FaceImageUtils {

    /**
     * Loads a TFLite model stored uncompressed in the assets; null when it cannot be loaded, in
     * which case [replayScore] scores nothing.
     */
    fun loadInterpreter(modelName: String, context: Context): Interpreter? {
        return try {
            context.assets.openFd(modelName).use { fd ->
                FileInputStream(fd.fileDescriptor).channel.use { channel ->
                    Interpreter(channel.map(FileChannel.MapMode.READ_ONLY, fd.startOffset, fd.declaredLength))
                }
            }
        } catch (e: Exception) {
            Log.e("FACE_ID", "Failed to load $modelName: ${e.localizedMessage}")
            null
        }
    }

    /**
     * Pads [bitmap] at the right or bottom to a square of its longer side and scales that square
     * to [size] x [size], so a box found in it maps back to the frame by one factor.
     */
    fun resize(bitmap: Bitmap, size: Int): Bitmap {
        val side = max(bitmap.width, bitmap.height)
        val square = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(square)
        canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return Bitmap.createScaledBitmap(square, size, size, true)
    }

    /** Multiplies every box by [factor]. */
    fun scaleDetections(detections: List<RectF>, factor: Float): List<RectF> =
        detections.map { RectF(it.left * factor, it.top * factor, it.right * factor, it.bottom * factor) }

    /**
     * The square around [face] (a box in a padded [srcW] x [srcH] square made by [resize]) in the
     * coordinates of the [targetW] x [targetH] frame it was made from, clipped to the frame.
     */
    fun boundingRect(face: RectF, srcW: Int, srcH: Int, targetW: Int, targetH: Int): Rect {
        val side = max(targetW, targetH).toFloat()
        val sx = side / srcW
        val sy = side / srcH
        val half = max(face.width() * sx, face.height() * sy) / 2f
        val cx = face.centerX() * sx
        val cy = face.centerY() * sy
        return Rect(
            (cx - half).roundToInt().coerceIn(0, targetW),
            (cy - half).roundToInt().coerceIn(0, targetH),
            (cx + half).roundToInt().coerceIn(0, targetW),
            (cy + half).roundToInt().coerceIn(0, targetH)
        )
    }

    /** [rect] of [bitmap] scaled to [width] x [height]; null when the rectangle is empty. */
    fun crop(bitmap: Bitmap, rect: Rect, width: Int, height: Int): Bitmap? {
        if (rect.width() <= 0 || rect.height() <= 0) return null
        val cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
        return Bitmap.createScaledBitmap(cropped, width, height, true)
    }

    /**
     * Runs the presentation-attack model on [bitmap] scaled to [size] x [size] (RGB in 0..1) and
     * returns its first output; 0 when no model is loaded.
     */
    fun replayScore(interpreter: Interpreter?, bitmap: Bitmap, size: Int): Float {
        if (interpreter == null) return 0f
        val scaled = Bitmap.createScaledBitmap(bitmap, size, size, true)
        val pixels = IntArray(size * size)
        scaled.getPixels(pixels, 0, size, 0, 0, size, size)
        val input = Array(1) { Array(size) { Array(size) { FloatArray(3) } } }
        for (y in 0 until size) {
            for (x in 0 until size) {
                val pixel = pixels[y * size + x]
                input[0][y][x][0] = ((pixel shr 16) and 0xFF) / 255f
                input[0][y][x][1] = ((pixel shr 8) and 0xFF) / 255f
                input[0][y][x][2] = (pixel and 0xFF) / 255f
            }
        }
        val outputSize = interpreter.getOutputTensor(0).numElements()
        val output = Array(1) { FloatArray(outputSize) }
        interpreter.run(input, output)
        return output[0][0]
    }
}
