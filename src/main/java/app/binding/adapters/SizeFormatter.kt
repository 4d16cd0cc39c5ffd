package app.binding.adapters

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import app.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Formats data quotas given in MB: from 1024 MB on they are shown in GB with up to two decimals
 * (1536 gives "1.5GB"), below that in whole MB ("500MB").
 */
object SizeFormatter {

    private const val MB_PER_GB = 1024

    @get:JvmName("instance")
    val instance: SizeFormatter get() = this

    private fun amount(sizeMb: Int): String {
        val format = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
        return if (sizeMb >= MB_PER_GB) format.format(sizeMb.toDouble() / MB_PER_GB) else sizeMb.toString()
    }

    /** "GB" or "MB", the unit the size is shown in. */
    fun unitLabel(context: Context, sizeMb: Int): String =
        context.getString(if (sizeMb >= MB_PER_GB) R.string.size_unit_gb else R.string.size_unit_mb)

    /** The amount and its unit as one plain string, e.g. "1.5GB". */
    fun formatShort(context: Context, sizeMb: Int): String = amount(sizeMb) + unitLabel(context, sizeMb)

    /**
     * The amount, followed by its unit at [unitSize] relative size when [withUnit]; without the
     * unit only the amount is returned (callers then show the unit on their own).
     */
    fun formatSized(context: Context, sizeMb: Int, withUnit: Boolean, unitSize: Float): SpannableString {
        val amount = amount(sizeMb)
        if (!withUnit) return SpannableString(amount)
        val text = SpannableString(amount + unitLabel(context, sizeMb))
        text.setSpan(RelativeSizeSpan(unitSize), amount.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /** The amount with its unit shrunk to 0.7, as the quota rows show it. */
    fun formatSpanned(context: Context, sizeMb: Int): SpannableString = formatSized(context, sizeMb, true, 0.7f)

    /** Remaining of the limit, e.g. "1.5GB / 3GB". */
    fun formatRange(context: Context, remainingMb: Int, limitMb: Int): String =
        context.getString(R.string.size_range, formatShort(context, remainingMb), formatShort(context, limitMb))

    /**
     * The size for a badge: with its unit when [withUnit], the unit shrunk to 0.7 when [spanned],
     * otherwise plain.
     */
    fun formatBadge(context: Context, sizeMb: Int, withUnit: Boolean, spanned: Boolean): CharSequence =
        if (spanned) formatSized(context, sizeMb, withUnit, 0.7f)
        else if (withUnit) formatShort(context, sizeMb) else amount(sizeMb)

    fun formatSize(context: Context, sizeMb: Int, withUnit: Boolean, spanned: Boolean): SpannableString =
        SpannableString(formatBadge(context, sizeMb, withUnit, spanned))
}
