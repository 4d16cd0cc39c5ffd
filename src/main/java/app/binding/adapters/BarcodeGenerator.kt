/*
 * Renders text as a barcode bitmap with ZXing and picks the format and size for voucher codes.
 * createVoucherBarcode resolves a format name and size. encodeBarcode then encodes the text,
 * adding a UTF-8 hint when any character is above 255, and paints each matrix cell as one pixel.
 */
package app.binding.adapters

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.EnumMap
import java.util.Locale

/**
 * Opaque white and black as ARGB ints.
 */
private const val WHITE = -0x1
private const val BLACK = -0x1000000

/**
 * Returns null for a null receiver or when the writer rejects the content, format or size.
 */
fun String?.encodeBarcode(format: BarcodeFormat, width: Int, height: Int): Bitmap? {
    if (this == null)
        return null

    val contents = toString()

    var characterSet: String? = requiresUtf8(contents)
    var hints: MutableMap<EncodeHintType, Any>? = null

    // Content outside Latin-1 gets an explicit character set hint.
    if (characterSet != null) {
        hints = EnumMap(EncodeHintType::class.java)
        hints[EncodeHintType.CHARACTER_SET] = characterSet
    }

    val writer = MultiFormatWriter()
    val result: BitMatrix

    try {
        result = writer.encode(contents, format, width, height, hints)
    } catch (e: IllegalArgumentException) {
        return null
    } catch (e: WriterException) {
        return null
    }

    // One pixel per matrix cell: black where the cell is set, white elsewhere.
    val pixels = IntArray(result.width * result.height)
    for (y in 0 until result.height) {
        val offset = y * result.width
        for (x in 0 until result.width) {
            pixels[offset + x] = if (result.get(x, y)) BLACK else WHITE
        }
    }

    // The bitmap size comes from the returned matrix, not from the requested width and height.
    return Bitmap.createBitmap(result.width, result.height, Bitmap.Config.ARGB_8888).apply {
        setPixels(pixels, 0, result.width, 0, 0, result.width, result.height)
    }
}

fun createVoucherBarcode(
    barcodeFormat: String,
    voucherCode: String,
    dateTime: Int,
): Bitmap? {
    // QR_CODE gives 500 by 500, CODE_128 gives width 0 and height 42, and any other name gives 0
    // by 0. The check is case-sensitive, so "qr_code" still resolves to QR_CODE below but gets 0
    // by 0.
    val width = if (barcodeFormat == "QR_CODE") 500 else 0
    val height = if (barcodeFormat == "QR_CODE") 500 else if (barcodeFormat == "CODE_128") 42 else 0

    val format = when {
        // A name that is not a BarcodeFormat constant gives no barcode.
        !voucherCode.isBlank() && !barcodeFormat.isBlank() -> try {
            BarcodeFormat.valueOf(barcodeFormat.uppercase(Locale.getDefault()))
        } catch (e: IllegalArgumentException) {
            null
        }
        else -> null
    }

    return format?.let { voucherCode.encodeBarcode(it, width, height) }
}

private fun requiresUtf8(sequence: CharSequence): String? {
    val len = sequence.length
    var charCode: Char
    for (i in 0 until len) {
        charCode = sequence[i]
        // Returns on the first character above 255; for example, "abc" gives null and "a€" gives
        // UTF-8.
        if (charCode > 255.toChar()) {
            return "UTF-8"
        }
    }

    return null
}
