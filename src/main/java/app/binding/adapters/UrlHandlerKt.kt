/*
 * Opens URLs and moves between navigation destinations. handleUrl reads a UrlModel's type and
 * flags and routes to a web view, banner, custom tab, external app or deep link; the other
 * functions are those single routes. Launch failures are either ignored or shown as a toast.
 */
package app.binding.adapters

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.NavController
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.navigateToDeepLink
import my.com.selmezo.hotlink.navigateToUriSafely

fun openExternalUrl(context: Context?, url: String?) {
    if (context == null || url == null) return
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = if (Uri.parse(url).scheme == null) {
            Uri.parse("http://$url")
        } else {
            Uri.parse(url)
        }
        intent.setData(uri)
        context.startActivity(intent)
    } catch (se: SecurityException) {
    } catch (nf: ActivityNotFoundException) {
    }
}

fun getQueryParam(url: String, queryName: String): String? =
    Uri.parse(url).getQueryParameter(queryName)

fun openCustomTab(context: Context, url: String) {
    try {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(context, Uri.parse(url))
    } catch (se: SecurityException) {
        showLinkError(context)
    } catch (nf: ActivityNotFoundException) {
        showLinkError(context)
    }
}

private fun showLinkError(context: Context) {
    Toast.makeText(context, context.getString(ResourceIdsPrimary2.unableToOpenLink), Toast.LENGTH_LONG).show()
}

fun navigateDeepLink(activity: Activity, navController: NavController, deepLink: Uri) {
    navController.navigateToUriSafely(activity, deepLink)
}

fun navigateBanner(bannerLink: String, navController: NavController) {
    navController.navigate(Directions.bannerDirection(bannerLink, "", ""))
}

fun navigateWebView(
    url: String,
    navController: NavController,
    showHeaderless: Boolean
) {
    // The current destination is popped first, so the web view takes its place on the back stack.
    navController.popBackStack()
    navController.navigate(Directions.webViewDirection(url, showHeaderless))
}

fun handleUrl(activity: Activity, urlModel: UrlModel, navController: NavController) {
    val url = urlModel.url()
    if (TextUtils.isEmpty(url) || url == null) return

    // For "inapp"/"internal" the checks run in order: a redirectTo of "giveaway" in any case opens
    // a web view with header (a missing redirectTo compares as null and falls through), then the
    // headerless flag, then the chrome tab flag, and otherwise the banner.
    when (urlModel.type()) {
        "inapp", "internal" -> if (getQueryParam(
                url,
                "redirectTo"
            ).equals("giveaway", ignoreCase = true)
        ) {
            navigateWebView(url, navController, showHeaderless = false)
        } else if (urlModel.isHeaderLessWebView() == true) {
            navigateWebView(url, navController, showHeaderless = true)
        } else if (urlModel.isChromeTab()) {
            openCustomTab(activity, url)
        } else {
            navigateBanner(url, navController)
        }

        "external" -> openExternalUrl(activity, url)
        "deep", "deeplink" -> try {
            navController.navigateToDeepLink(activity, Uri.parse(url))
        } catch (illegalArgumentException: IllegalArgumentException) {
            // A deep link rejected with IllegalArgumentException goes to a fixed fallback
            // destination; unknown types are ignored.
            navController.navigate(ResourceIds.deepLinkFallbackDestination)
        }

        else -> {}
    }
}
