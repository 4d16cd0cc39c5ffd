package spans

import android.content.Context
import android.text.SpannableString
import resources.R
import app.binding.adapters.relativeSizeRange

class FormattedAmountSpanFormatter : SpanFormatter {
    override fun format(context: Context, amount: Double): SpannableString {
        val infoAmount = context.resources.getString(R.string.info_amount, amount.toInt())
        // Both range ends come from the length of the shown whole-number digits. For example, 30 has
        // length 2, giving 2 to 5.
        val digitsLength = amount.toInt().toString().length
        return infoAmount.relativeSizeRange(digitsLength, digitsLength + 3, 0.7f)
    }
}
