package app.binding.adapters

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.AmountInSen
import java.util.Locale

/**
 * Price Formatter
 * Handles price formatting functions for AmountInSen
 */
object PriceFormatter {
    /**
     * Format amount to decimal string with 2 decimal places
     */
    @JvmStatic
    fun formatAmount(amountInSen: Int): String {
        val amountInRinggit = amountInSen / 100f
        // Sen to ringgit, e.g. 1250 gives "12.50". The device locale may use a comma as the
        // decimal separator.
        return String.format(Locale.getDefault(), "%.2f", amountInRinggit)
    }

    /**
     * Format price to decimal string with conditional decimal places
     * If the amount is a whole number and roundedRinggit is true, show no decimal places
     */
    @JvmStatic
    fun formatAmountSmart(amountInSen: Int, roundedRinggit: Boolean): String {
        val amountInRinggit = amountInSen / 100f
        // Whole ringgit drops decimals only when roundedRinggit is set: 1200 gives "12", 1250
        // gives "12.50". With roundedRinggit false, 1200 gives "12.00".
        val format = if (amountInSen % 100 == 0 && roundedRinggit) "%.0f" else "%.2f"
        return String.format(Locale.getDefault(), format, amountInRinggit)
    }

    /**
     * Formats the price with the ringgit prefix and styled text
     */
    fun formatPrice(context: Context, price: AmountInSen): Spannable {
        val ringgitPrefix = context.getString(ResourceIdsPrimary2.ringgitPrefix)
        // The amount is drawn at 1.5 times the prefix size.
        return buildPriceSpannable(ringgitPrefix, price.amountInSen, price.roundedRinggit, 1.0f, 1.5f)
    }

    /**
     * Builds a spannable with the prefix and the amount at their relative sizes
     */
    fun buildPriceSpannable(
        ringgitPrefix: String,
        amountInSen: Int,
        roundedRinggit: Boolean,
        prefixSize: Float,
        amountSize: Float,                   
    ): Spannable {

        val sb = SpannableStringBuilder()

        // Append prefix with its relative size
        sb.append(ringgitPrefix,
            RelativeSizeSpan(prefixSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Append amount with its relative size and decimal places
        val amountText = formatAmountSmart(amountInSen, roundedRinggit)
        sb.append(amountText,
            RelativeSizeSpan(amountSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Copies the builder into a SpannableString and keeps the size spans.
        return SpannableString.valueOf(sb)
    }
    /**
     * Formats the price or returns "FREE" for zero amounts
     */
    fun formatPriceOrFree(
        context: Context,
        price: AmountInSen,
    ): Spannable {
        // Only an exact zero shows the fixed "FREE" text. Negative amounts are formatted as
        // prices.
        if (price.amountInSen == 0) {
            return SpannableString("FREE")
        }
        return formatPrice(context, price)
    }
    /**
     * Builds a spannable with the prefix and the given amount at their relative sizes
     */
    fun buildSpannableAmount(
        ringgitPrefix: String, amount: Float,
        prefixSize: Float, amountSize: Float, cents: Boolean = false
    ): Spannable {
        val sb = SpannableStringBuilder()

        // Append prefix with its relative size
        sb.append(ringgitPrefix,
            RelativeSizeSpan(prefixSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // With cents set, whole amounts get two decimals (5f gives "5.00"). Everything else is
        // rounded to none, so 5.5f gives "6" in either case.
        val format = if (cents && amount % 1 == 0f) "%.2f" else "%.0f"
        // Append amount with its relative size and decimal places
        val amountText = String.format(Locale.getDefault(), format, amount)
        sb.append(amountText,
            RelativeSizeSpan(amountSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return SpannableString.valueOf(sb)
    }

    /**
     * The amount put into a format string such as "RM%1$s": the amount at amountSize, the rest of
     * the text at textSize. Whole ringgit drop their decimals when roundedRinggit is set.
     */
    fun format(pattern: String, amountInSen: Int, roundedRinggit: Boolean, textSize: Float, amountSize: Float): Spannable {
        val amountText = formatAmountSmart(amountInSen, roundedRinggit)
        val text = String.format(pattern, amountText)
        val spannable = SpannableString(text)
        spannable.setSpan(RelativeSizeSpan(textSize), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val start = text.indexOf(amountText)
        if (start >= 0) {
            spannable.setSpan(RelativeSizeSpan(amountSize), start, start + amountText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * The amount as plain text after the ringgit prefix, e.g. "RM12.50".
     */
    fun format(context: Context, price: AmountInSen): String =
        context.getString(ResourceIdsPrimary2.ringgitPrefix) + formatAmountSmart(price.amountInSen, price.roundedRinggit)

    /**
     * The amount alone, e.g. "12" or "12.50".
     */
    fun format(amountInSen: Int, roundedRinggit: Boolean): String = formatAmountSmart(amountInSen, roundedRinggit)

    fun formatBalance(context: Context, balance: AmountInSen): Spannable = formatPrice(context, balance)

    /**
     * As format with a format string, as plain text for the views that show the balance unstyled.
     */
    fun formatBalance(pattern: String, amountInSen: Int, roundedRinggit: Boolean, textSize: Float, amountSize: Float): String =
        format(pattern, amountInSen, roundedRinggit, textSize, amountSize).toString()

    fun formatProduct(context: Context, product: AmountInSen): Spannable = formatPrice(context, product)
}
