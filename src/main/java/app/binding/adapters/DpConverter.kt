/*
 * Converts dp to whole pixels using the display metrics of a context's resources.
 */
package app.binding.adapters

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object DpConverter {
    fun dpToPx(dp: Float, context: Context): Int {
        val resources = context.resources
        return convertDpToPx(dp, resources)
    }

    private fun convertDpToPx(dp: Float, resources: Resources): Int {
        val pixelValue = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
        // toInt truncates, so 1.5 dp at density 1.0 gives 1, not 2.
        return pixelValue.toInt()
    }
}
