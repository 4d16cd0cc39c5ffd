package app.binding.adapters

import android.net.Uri

/**
 * Drops one leading "+" and then one leading "6"; e.g. "+60123456789" becomes "60123456789" and
 * then "0123456789".
 */
fun stripCountryPrefix(msisdn: String): String {
    val stripped = msisdn.run {
        if (startsWith("+")) substring(1) else msisdn
    }
    return stripped.run {
        if (startsWith("6")) substring(1) else stripped
    }
}

/**
 * Removes spaces, dashes, parentheses and "+", then prefixes "6" unless it is already there; e.g.
 * "012-345 6789" becomes "60123456789". Null or empty input gives null.
 */
fun String?.toMsisdn(): String? {
    if (!isNullOrEmpty()) {
        return this.replace(" ", "")
            .replace("-", "")
            .replace("(", "")
            .replace(")", "")
            .replace("+", "")
            .let {
                if (!it.startsWith("6"))
                    "6${it}"
                else
                    it
            }.run {
                return this
            }
    }
    return null
}

fun String?.isValidMsisdn(): Boolean {
    this?.let {
        // Valid only for 10 to 12 characters that also parse as a Long; null gives false.
        return it.length in 10..12 && if (this == null) true else {
            try {
                java.lang.Long.parseLong(this)
                true
            } catch (e: NumberFormatException) {
                return false
            }
        }
    } ?: return false
}

fun encodeDialNumber(number: String): String = number
    .replace("*", Uri.encode("*"))
    .replace("#", Uri.encode("#"))
