/*
 * Formats the amount with the gb_unit string, uppercases it in the default locale, and applies
 * relativeSizeRange at 0.7f to the first two characters, whatever the amount.
 */
package spans

import android.content.Context
import android.text.SpannableString
import resources.R
import app.binding.adapters.relativeSizeRange
import java.util.Locale

class UppercaseSpanFormatter : SpanFormatter {
    override fun format(context: Context, amount: Double): SpannableString {
        val unit = context.resources.getString(R.string.gb_unit, amount).uppercase(Locale.getDefault())
        return unit.relativeSizeRange(0, 2, 0.7f)
    }
}
