/*
 * Truncates the amount to whole minutes, builds the minutes label, and applies relativeSizeRange
 * at 0.7f from the digit count to the end; for example, 12.9 gives 12, so the range runs from 2 to
 * the end.
 */
package spans

import android.content.Context
import android.text.SpannableString
import app.binding.adapters.DateUtils
import app.binding.adapters.relativeSizeRange

class AmountSpanFormatter : SpanFormatter {
    override fun format(context: Context, amount: Double): SpannableString {
        val mins = amount.toInt()
        val minuteLabel = DateUtils.minutesLabel(context, mins)
        return minuteLabel.relativeSizeRange(mins.toString().length, minuteLabel.length, 0.7f)
    }
}
