package spans

import android.content.Context
import android.text.SpannableString
import resources.R
import app.binding.adapters.relativeSizeRange

class FormattedAmountSpanFormatter : SpanFormatter {
    override fun format(context: Context, amount: Double): SpannableString {
        val infoAmount = context.resources.getString(R.string.info_amount, amount.toInt())
        // Both range ends come from the length of the amount's own text. For example, 30.0 has
        // length 4, giving 2 to 5.
        return infoAmount.relativeSizeRange(amount.toString().length - 2, amount.toString().length + 1, 0.7f)
    }
}
