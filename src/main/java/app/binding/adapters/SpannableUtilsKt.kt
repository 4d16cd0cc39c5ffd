/*
 * Helpers that turn plain strings into styled Spannable text: size, underline, colour and typeface
 * spans, bullet lists, a small bold-tag and line-break parser, clickable links, clipboard copies
 * and word capitalising. Most builders wrap the input, attach spans with SPAN_EXCLUSIVE_EXCLUSIVE
 * and return a new object. htmlToSpannable feeds bulletHtmlList, and stripLineBreaks feeds
 * bulletListFromHashes into bulletListWithNewlines. addGroupedTextWatcher keeps state across
 * callbacks, passing a delete flag from beforeTextChanged to afterTextChanged and blocking
 * re-entry while formatGroupedInput rewrites the EditText.
 */
package app.binding.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.text.util.Linkify
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources2.AppString
import app.resources2.ColorRes
import app.resources2.FontRes
import app.util.HtmlFormatter
import java.util.Locale
import my.com.selmezo.maxishotlinkui.util.CustomTypefaceSpan

/**
 * SPAN_EXCLUSIVE_INCLUSIVE means text inserted at end takes the FontRes.secondary typeface, while
 * text inserted at start does not.
 */
fun SpannableStringBuilder.applyCustomTypefaceB(context: Context, start: Int, end: Int) {
    val typeface = context.typeface(FontRes.secondary)
    setSpan(CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
}

/**
 * Sizes only the range from start until end; for example, ("RM 10", 3, 5, 1.5f) draws "10" at 1.5
 * times the normal size and leaves "RM " unchanged.
 */
fun relativeSizeRange(fullString: String, start: Int, end: Int, size: Float): SpannableString {
    val spannableString = SpannableString(fullString)
    try {
        spannableString.setSpan(
            RelativeSizeSpan(size),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: IndexOutOfBoundsException) {
        // Out-of-range indices leave the text unstyled
    }
    return spannableString
}

// The receiver form the view models call on a formatted text.
@JvmName("relativeSizeRangeOf")
fun String.relativeSizeRange(start: Int, end: Int, size: Float): SpannableString =
    relativeSizeRange(this, start, end, size)

fun relativeSizeAll(fullString: String, size: Float): SpannableString {
    val spannableString = SpannableString(fullString)
    spannableString.setSpan(
        RelativeSizeSpan(size),
        0,
        fullString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

/**
 * Each piece is lower-cased with the locale-independent lowercase, and then its first char is
 * title-cased, so "hELLO wORLD" becomes "Hello World"; empty pieces from repeated delimiters are
 * kept.
 */
fun String.joinCapitalizedWords(delimiter: String = " "): String {
    return split(delimiter)
        .joinToString(delimiter) { it.titleCaseWord() }
}

private fun String.titleCaseWord(): String {
    return lowercase().replaceFirstChar { it.titlecaseChar() }
}

fun underlineText(fullString: String): SpannableString {
    val spannableString = SpannableString(fullString)
    spannableString.setSpan(UnderlineSpan(), 0, fullString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * Only the first char of each word changes, and the rest keeps its case: "mcDonald road" becomes
 * "McDonald Road".
 */
fun capitalizeWords(word: String): String {
    return word.split(' ').joinToString(" ") { upperCaseFirstChar(it) }
}

private fun upperCaseFirstChar(text: String): String {
    if (text.isEmpty()) return text
    val firstChar = text[0].let {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
    return firstChar + text.substring(1)
}

/**
 * Rebuilds s from its non-separator chars, adds a separator after every groupSize-th one and
 * tracks where the cursor lands. Trace with groupSize 4, s "12345" and cursor 5: chars 1 to 4
 * raise the cursor to 4, the separator raises it to 5 and "5" raises it to 6, giving "1234 5". A
 * count that is a multiple of groupSize ends in a separator, so "1234" becomes "1234 ".
 */
private fun formatGroupedInput(
    s: String,
    cursorPosition: Int,
    separator: Char,
    isDeleteKey: Boolean,
    groupSize: Int,
    maxRawLength: Int,
    editText: EditText
) {
    val rawBuilder = StringBuilder()
    var newCursorPosition = 0
    var charCount = 0

    // Strip separator and adjust cursor
    for (i in s.indices) {
        val char = s[i]
        if (char != separator) {
            rawBuilder.append(char)
            charCount++

            // Count the number of non-separator chars to reach cursor
            if (i < cursorPosition) newCursorPosition++

            // Insert separator if group ends
            if (charCount % groupSize == 0) {
                rawBuilder.append(separator)

                // Move cursor past separator if it was before cursor
                if (i < cursorPosition) newCursorPosition++
            }
        }
    }
    // Adjust cursor if deleting
    if (isDeleteKey && newCursorPosition > 0) {
        // Trace: deleting the space in "1234 5678" leaves "12345678" with cursor 4, regrouping
        // gives "1234 5678 " with cursor 5, and this step moves it back to 4, in front of the
        // restored space.
        newCursorPosition--
    }

    val formatted = rawBuilder.toString()

    // Update EditText
    editText.apply {
        setText(formatted)
        val selection = if (newCursorPosition <= maxRawLength) newCursorPosition else maxRawLength
        setSelection(selection)
    }
}


fun String.prefixWithLabel(context: Context): String {
    val label = context.getString(AppString.labelPrefix)
    return "$label $this"
}

/**
 * isFormatting and deletingDigit are locals captured by the watcher, so each call gives that
 * EditText its own pair of flags.
 */
fun addGroupedTextWatcher(et: EditText, groupSize: Int) {
    var isFormatting = false
    var deletingDigit = false

    et.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            // True when one char is removed and none is added at a separator slot (for groupSize
            // 4, indices 4, 9 and 14), and the cursor was not at the end of the text.
            deletingDigit =
                start % (groupSize + 1) == groupSize && count == 1 && after == 0 && et.selectionStart < s.length
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            val cursorPosition = et.selectionStart
            val text = editable.toString()

            // Matches text already grouped in blocks of four digits
            val maxLength = 19 // 16 digits + 3 spaces
            // "1234 5678" matches and is left alone; "12345", "12 34" or a trailing space as in
            // "1234 " fail and are regrouped.
            val regexPattern = "^(\\d{4}\\s)*\\d{0,4}(?<!\\s)$"
            val regex = Regex(regexPattern)

            // setText inside formatGroupedInput runs afterTextChanged again before it returns;
            // isFormatting makes that nested pass skip, so the text is not regrouped in an endless
            // loop.
            if (!isFormatting && !regex.matches(text)) {
                isFormatting = true
                formatGroupedInput(
                    s = text,
                    cursorPosition = cursorPosition,
                    separator = ' ',
                    isDeleteKey = deletingDigit,
                    groupSize = groupSize,
                    maxRawLength = maxLength,
                    editText = et
                )

                isFormatting = false
            }
        }
    })
}

/**
 * Keeps the first number at full size and shrinks the text around it to 70 percent. For
 * "RM1,050.00/mth", the match "1,050.00" spans indices 2 to 9, so "RM" and "/mth" shrink. The edge
 * checks skip empty ranges, and text with no digit stays unstyled.
 */
fun shrinkNumberPart(text: String): SpannableString {
    val spannable = SpannableString(text)
    val numberRegex = Regex("\\d[\\d,]*\\.?\\d*") // matches things like 1,050.00 or 60.70
    val match = numberRegex.find(text)

    if (match != null) {
        val start = match.range.first
        val end = match.range.last + 1

        if (start > 0) {
            spannable.setSpan(
                RelativeSizeSpan(0.7f),
                0,
                start,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (end < text.length) {
            spannable.setSpan(
                RelativeSizeSpan(0.7f),
                end,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    return spannable
}


/**
 * The space and secondString are appended after the span's end, so with SPAN_EXCLUSIVE_EXCLUSIVE
 * they stay plain.
 */
fun boldPrefixSpannable(
    firstString: String,
    secondString: String,
): Spannable {
    val boldSpaceBuilder = SpannableStringBuilder()
        .append(
            firstString,
            TypefaceSpan("maxis_extrabold"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    // append the rest of the string
    boldSpaceBuilder.append(" ").append(secondString)

    return SpannableString.valueOf(boldSpaceBuilder)
}

/**
 * Turns "<br />" into newlines and then cuts the text at each case-insensitive <b>...</b> pair.
 * Trace "Pay <b>RM10</b> now<br />Thanks": "Pay " is plain, "RM10" is bold, and " now", a newline
 * and "Thanks" are appended as is. A <b> with no later </b>, or any other tag, stays literal.
 */
fun parseBoldHtmlBr(fullString: String): Spannable {
    val boldStartMarker = "<b>"
    val boldEndMarker = "</b>"

    val boldSpaceBuilder = SpannableStringBuilder()
    var remainingString = fullString.replace("<br />", "\n")

    while (remainingString.isNotEmpty()) {
        val boldStartIndex = remainingString.indexOf(boldStartMarker, ignoreCase = true)
        var boldEndIndex = remainingString.indexOf(boldEndMarker, boldStartIndex + boldStartMarker.length, ignoreCase = true)

        if (boldStartIndex == -1 || boldEndIndex == -1) {
            // No more formatting, append the rest of the string
            boldSpaceBuilder.append(remainingString)
            break
        } else {
            // Append text before <b>
            val beforeBold = remainingString.substring(0, boldStartIndex)
            boldSpaceBuilder.append(beforeBold)

            // Append bold text
            val boldText =
                remainingString.substring(boldStartIndex + boldStartMarker.length, boldEndIndex)
            boldSpaceBuilder.append(
                boldText,
                TypefaceSpan("maxis_extrabold"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            remainingString = remainingString.substring(boldEndIndex + boldEndMarker.length)
        }
    }

    return SpannableString.valueOf(boldSpaceBuilder)
}

fun colorText(fullString: String, color: Int): SpannableString {
    val spannableString = SpannableString(fullString)
    spannableString.setSpan(
        ForegroundColorSpan(color),
        0, fullString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

/**
 * The label "voucher_code" only describes the clip; the pasted text is voucherCode.
 */
fun copyVoucherCode(context: Context, voucherCode: String) {
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText("voucher_code", voucherCode)
    clipboardManager.setPrimaryClip(clipData)
}

fun String.copyToClipboard(context: Context) {
    val clip = ClipData.newPlainText(
        "Source Text",
        this,
    )

    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    clipboard.setPrimaryClip(clip)
}

/**
 * Works like parseBoldHtmlBr, but it replaces "<br/>" with no space and passes every plain and
 * bold piece through HtmlFormatter.toSpanned before appending.
 */
fun htmlToSpannable(fullString: String): Spannable {
    val boldStartMarker = "<b>"
    val boldEndMarker = "</b>"

    val boldSpaceBuilder = SpannableStringBuilder()
    var remainingString = fullString.replace("<br/>", "\n")

    while (remainingString.isNotEmpty()) {
        val boldStartIndex = remainingString.indexOf(boldStartMarker, ignoreCase = true)
        var boldEndIndex = remainingString.indexOf(boldEndMarker, boldStartIndex + boldStartMarker.length, ignoreCase = true)

        if (boldStartIndex == -1 || boldEndIndex == -1) {
            // No more formatting, append the rest of the string
            boldSpaceBuilder.append(HtmlFormatter.toSpanned(remainingString))
            break
        } else {
            // Append text before <b>
            val beforeBold = remainingString.substring(0, boldStartIndex)
            boldSpaceBuilder.append(HtmlFormatter.toSpanned(beforeBold))

            // Append bold text
            val boldText =
                remainingString.substring(boldStartIndex + boldStartMarker.length, boldEndIndex)
            boldSpaceBuilder.append(
                HtmlFormatter.toSpanned(boldText),
                TypefaceSpan("maxis_extrabold"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            remainingString = remainingString.substring(boldEndIndex + boldEndMarker.length)
            // The next pass converts the remainder, which still starts with this space, on its
            // own; appending a space here keeps the bold text apart from what follows, whatever
            // that conversion does with leading space.
            if (remainingString.startsWith(' ')) {
                boldSpaceBuilder.append(" ")
            }
        }

    }

    return SpannableString.valueOf(boldSpaceBuilder)
}

/**
 * Each item gets a BulletSpan with a 10 px gap over its whole length, and newlines between items
 * make each item its own paragraph; an empty list gives an empty Spannable.
 */
fun bulletHtmlList(listOfHtmlText: List<String>): Spannable {
    val spannableStringBuilder = SpannableStringBuilder()

    for (index in listOfHtmlText.indices) {
        val htmlText = listOfHtmlText[index]
        val line = htmlToSpannable(htmlText)
        line.setSpan(BulletSpan(10), 0, line.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(line)

        // Append '\n' only if not last item
        if (index != listOfHtmlText.lastIndex) {
            spannableStringBuilder.append("\n")
        }
    }

    return SpannableString.valueOf(spannableStringBuilder)
}

/**
 * Turns each literal backslash followed by n into a real newline and drops one space after each
 * newline; null and "" both give "".
 */
fun normalizeNewlines(s: String?) =
    if (s.isNullOrEmpty()) "" else s.replace("\\n", "\n").replace("\n ", "\n")

/**
 * Trace "#One", newline, "#Two": stripping gives "#One#Two", splitting gives "", "One" and "Two",
 * and bulletListWithNewlines yields "One", newline, "Two".
 */
fun bulletListFromHashes(word: String): Spannable {
    val removeLineBreaks = stripLineBreaks(word)
    return bulletListWithNewlines(removeLineBreaks.split("#"))
}

fun bulletHtmlLines(listOfHtmlText: List<String>): Spannable {
    val spannableStringBuilder = SpannableStringBuilder()
    for (index in listOfHtmlText.indices) {

        val line =
            SpannableString(HtmlFormatter.toSpanned(listOfHtmlText[index]))

        // Unlike bulletHtmlList, the items skip bold parsing, and the bullet is set on the first
        // two chars only.
        line.setSpan(BulletSpan(10), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(line)

        // Append '\n' only if not last item
        if (index != listOfHtmlText.lastIndex) {
            spannableStringBuilder.append("\n")
        }
    }

    return SpannableString.valueOf(spannableStringBuilder)
}


fun bulletLinkifiedLines(listOfText: List<String>): Spannable {
    val spannableStringBuilder = SpannableStringBuilder()

    // Every item, the last one included, ends in a newline; the bullet covers the item text but
    // not the newline, and Linkify marks web URLs in it.
    listOfText.forEachIndexed { _, text ->
        val line = SpannableString(text + "\n")
        Linkify.addLinks(line, Linkify.WEB_URLS)
        line.setSpan(BulletSpan(10), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(line)
    }

    return SpannableString.valueOf(spannableStringBuilder)
}

fun bulletLines(listOfText: List<String>): Spannable {
    val spannableStringBuilder = SpannableStringBuilder()

    listOfText.forEachIndexed { _, text ->
        val line = SpannableString(text + "\n")
        line.setSpan(BulletSpan(10), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(line)
    }

    return SpannableString.valueOf(spannableStringBuilder)
}

/**
 * The first and last pieces get no newline and the others get one, so an empty first piece, as
 * from a leading '#', adds nothing.
 */
fun bulletListWithNewlines(listOfText: List<String>): Spannable {
    val spannableStringBuilder = SpannableStringBuilder()

    listOfText.onEachIndexed { index, text ->
        val line =
            if (index == listOfText.lastIndex || index == 0) SpannableString(text) else SpannableString(
                "$text\n"
            )
        line.setSpan(BulletSpan(10), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(line)
    }

    return SpannableString.valueOf(spannableStringBuilder)
}

/**
 * Every span reports the same linkValue. Phrases are found case-insensitively and in order: in
 * "Terms and terms", with two links both "terms", the first search from 0 finds 0 and the second,
 * from 1, finds 10.
 */
fun setClickableLinks(
    textView: TextView,
    linkValue: String,
    textLinkClickedListener: DirectDebitView,
    useBlackLink: Boolean,
    vararg links: Pair<String, View>
) {
    val spannableString = SpannableString(textView.text)
    // Start at -1 so the first search begins at index 0
    var lastIndex = -1

    for (link in links) {

        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                if (useBlackLink) {
                    textPaint.color = Color.BLACK
                    textPaint.isUnderlineText = true
                } else {
                    textPaint.color = ContextCompat.getColor(textView.context, ColorRes.linkText)
                    textPaint.isUnderlineText = false
                }
            }

            override fun onClick(view: View) {
                val text = (view as TextView).text
                // Moving the selection to 0 clears the highlight that LinkMovementMethod leaves on
                // the tapped span; the cast holds because the text is set with
                // BufferType.SPANNABLE.
                Selection.setSelection(text as Spannable, 0)

                view.invalidate()
                // The tap calls onLinkClicked directly.
                textLinkClickedListener.onLinkClicked(linkValue)
            }
        }
        lastIndex =
            textView.text.toString().indexOf(link.first, lastIndex + 1, true)

        spannableString.setSpan(
            clickableSpan, lastIndex, lastIndex + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // LinkMovementMethod routes taps to ClickableSpan.onClick; without it, the spans only draw.
    textView.setMovementMethod(LinkMovementMethod.getInstance())
    textView.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Removes every CR and LF, so "a", CR, LF, "b" becomes "ab" with no space inserted.
 */
fun stripLineBreaks(word: String): String {
    return word.replace("\r", "").replace("\n", "").replace("\r\n", "")
}

/**
 * Each newline becomes one space, so offsets stay valid and every span is copied to the same range
 * with its flags; an IndexOutOfBoundsException returns the receiver unchanged.
 */
fun Spannable.flattenNewlines(): Spannable = try {
    val flattened = toString().replace("\n", " ")
    val builder = SpannableStringBuilder(flattened)
    val spans = getSpans(0, length, Any::class.java)
    for (span in spans) {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val flags = getSpanFlags(span)
        builder.setSpan(span, start, end, flags)
    }
    builder
} catch (e: IndexOutOfBoundsException) {
    this
}


fun SpannableStringBuilder.applyCustomTypefaceA(context: Context, start: Int, end: Int) {
    val typeface = context.typeface(FontRes.primary)
    setSpan(CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
}
