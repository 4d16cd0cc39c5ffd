package spans

import android.content.Context
import android.text.SpannableString

/**
 * Formats a wallet balance for display, with parts of the text sized down by the formatter.
 */
interface SpanFormatter {
    fun format(context: Context, amount: Double): SpannableString
}
