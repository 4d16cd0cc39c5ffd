package imaging

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import org.json.JSONArray

/**
 * Scaling and Base64 encoding of the images the face-id screens send.
 */
object ImageUtils {

    /** [bitmap] as a Base64 JPEG. */
    fun convertToBase64(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }

    /** The faces as a JSON array of Base64 JPEGs, in order. */
    fun encodeFaces(faces: List<Bitmap>): String =
        JSONArray(faces.map { convertToBase64(it) }).toString()

    fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)
}
