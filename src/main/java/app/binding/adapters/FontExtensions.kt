package app.binding.adapters

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * The font family under the given id; null when it cannot be loaded.
 */
fun Context.typeface(fontId: Int): Typeface? = try {
    ResourcesCompat.getFont(this, fontId)
} catch (e: Resources.NotFoundException) {
    null
}
