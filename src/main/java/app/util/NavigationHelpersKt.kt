package app.util

import android.content.Context
import app.binding.adapters.AnalyticsEvents
import j1.H_2
import j1.z_2
import java.util.Locale

fun z_2.getLastPathSegment(): String {
    // Takes the text after the last "/", e.g. "a/b/c" gives "c"; with no "/" the whole string is
    // returned.
    return d().q().split(
        "/"
    ).last()
}

fun H_2.describeBackNavigation(): String {
    // With no value from A(), "Android Home" is used.
    val from = A()
        ?.getLastPathSegment()
        ?: "Android Home"

    // May be null, which String.format writes as "null".
    val to = t()
        ?.getLastPathSegment()

    // Result reads "<to> back to <from>", e.g. "home back to details".
    return String.format(
        Locale.ENGLISH,
        "%1\$s back to %2\$s",
        to,
        from
    )
}

/**
 * Calls this controller with [resId].
 *
 * @param resId navigation destination identifier
 * @return `true` if the call succeeded; `false` if it threw
 */
fun H_2.tryNavigateTo(resId: Int): Boolean {
    return try {
        r(resId)
        true
    } catch (e: Throwable) {
        false
    }
}

/**
 * Report dismissal of dialog event to analytics.
 */
fun H_2.trackDialogDismissal(context: Context, className: String) {
    // e.g. "MyDialog/home back to details".
    val place = "$className/${describeBackNavigation()}"
    AnalyticsEvents.logEvent("android_dismiss_dialog", "Android Dismiss Dialog", "Android Dismiss Dialog", place)
}
