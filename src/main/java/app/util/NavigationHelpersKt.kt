package app.util

import android.content.Context
import app.binding.adapters.AnalyticsEvents
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import java.util.Locale

fun NavBackStackEntry.getLastPathSegment(): String {
    // Takes the text after the last "/", e.g. "a/b/c" gives "c"; with no "/" the whole string is
    // returned.
    return destination.displayName.split(
        "/"
    ).last()
}

fun NavController.describeBackNavigation(): String {
    // With no previous entry, "Android Home" is used.
    val from = previousBackStackEntry
        ?.getLastPathSegment()
        ?: "Android Home"

    // May be null, which String.format writes as "null".
    val to = currentBackStackEntry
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
fun NavController.tryNavigateTo(resId: Int): Boolean {
    return try {
        navigate(resId)
        true
    } catch (e: Throwable) {
        false
    }
}

/**
 * Report dismissal of dialog event to analytics.
 */
fun NavController.trackDialogDismissal(context: Context, className: String) {
    // e.g. "MyDialog/home back to details".
    val place = "$className/${describeBackNavigation()}"
    AnalyticsEvents.logEvent("android_dismiss_dialog", "Android Dismiss Dialog", "Android Dismiss Dialog", place)
}
