/*
 * Adds NavController extensions for guarded navigation, bottom sheets, shared-element landing
 * screens, deep links and passing saved state back to a destination on the back stack. The landing
 * and home helpers first clear session data and set up AppServices. The bottom-sheet helpers flag
 * bottomSheetShowing in MemoryStore, and the safe variants swallow IllegalArgumentException from
 * unknown destinations or links.
 */
package my.com.selmezo.hotlink

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.preferences.MemoryStore
import app.preferences.SessionCleaner
import app.services.AppServices

/**
 * Checks whether a destination with the given id is part of the back stack.
 * @param id of the destination to look up.
 * @return true if the destination is on the back stack, else false.
 */
fun NavController.tryPopBackStack(id: Int): Boolean {
    return try {
        // Called only for its exception; the back stack is never changed here.
        getBackStackEntry(id)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

fun NavController.isCurrentDestination(id: Int): Boolean = currentBackStackEntry?.destination?.id == id

private fun setUpAppServices(context: Context) {
    // Session data is cleared before AppServices.setUp runs.
    SessionCleaner(context).clearSessionData()
    AppServices.setUp(context)
}

fun NavController.navigateToSafely(id: Int) {
    try {
        // Only IllegalArgumentException is ignored; any other failure still propagates.
        navigateToDestination(id)
    } catch (_: IllegalArgumentException) {}
}

fun NavController.showBottomSheet(id: Int, clearBackStack: Boolean = true) {
    MemoryStore.put("bottomSheetShowing", true)
    // By default the current entry is popped first, so the sheet replaces it rather than stacking
    // above it.
    if (clearBackStack) popBackStack()
    navigate(id)
}

fun NavController.showBottomSheetWithDirections(directions: NavDirections) {
    MemoryStore.put("bottomSheetShowing", true)
    popBackStack()
    navigate(directions)
}

fun NavController.navigateToUriSafely(activity: Activity, uri: Uri) {
    try {
        navigateToDeepLink(activity, uri)
    } catch (_: IllegalArgumentException) {}
}

fun NavController.navigateIfNotCurrent(id: Int) {
    if (currentBackStackEntry?.destination?.id != id) navigate(id)
}

fun NavController.navigateToHomeIfNeeded(context: Context) {
    setUpAppServices(context)
    if (currentBackStackEntry?.destination?.id == R.id.homeFragment) return
    navigate(Directions.home())
}

fun NavController.navigateToTokenLanding(
    context: Context,
    landingSquiggleLogo: ImageView,
    landingRectBackground: LinearLayout
) {
    setUpAppServices(context)
    // The transition names must match those set on the target screen's views for the
    // shared-element animation to pair them.
    navigate(R.id.microserviceTokenFragment, null, null, FragmentNavigatorExtras(
        landingSquiggleLogo to "microserviceTokenSquiggleLogo",
        landingRectBackground to "microserviceTokenRectBackground"
    ))
}

fun NavController.navigateToNewToHotlinkLanding(
    context: Context,
    landingSquiggleLogo: ImageView,
    landingRectBackground: LinearLayout
) {
    setUpAppServices(context)
    navigate(R.id.newToHotlinkFragment, null, null, FragmentNavigatorExtras(
        landingSquiggleLogo to "newToHotlinkSquiggleLogo",
        landingRectBackground to "newToHotlinkRectBackground"
    ))
}

fun NavController.navigateToDestination(id: Int) {
    // Pops up to and including any existing entry for id, so only one copy ends on top: stack
    // A,B,C navigating to B leaves A,B.
    navigate(id, null, NavOptions.Builder()
        .setPopUpTo(id, true)
        .build())
}

fun NavController.navigateToDeepLink(activity: Activity, uri: Uri) {
    // Stores the uri on the activity's intent before navigating, so code reading the intent later
    // sees it.
    activity.intent.data = uri
    val navOptions = NavOptions.Builder()
        .setPopUpTo(findDestinationId(uri), true)
        .build()
    navigate(uri, navOptions)
}

// Last graph node handling the deep link, or home if none does.
private fun NavController.findDestinationId(uri: Uri): Int {
    // The last matching node in graph order wins; with no match, the stack is popped up to home.
    var destinationId = R.id.homeFragment
    val nodes = graph.nodes
    // Example: if nodes with keys 10 and 20 both match, in that order, 20 is returned.
    for (i in 0 until nodes.size()) {
        val key = nodes.keyAt(i)
        if (nodes.valueAt(i).hasDeepLink(uri)) {
            destinationId = key
        }
    }
    return destinationId
}

fun NavController.restoreSavedState(id: Int, updatedSavedStateHandle: SavedStateHandle) {
    // Throws IllegalArgumentException before any change if id is not on the back stack.
    val backStackEntry = getBackStackEntry(id)
    for (key in updatedSavedStateHandle.keys()) {
        updatedSavedStateHandle.get<Any>(key)?.let { value ->
            backStackEntry.savedStateHandle.set(key, value)
        }

    }
    // Pops everything above id but keeps it, so it becomes the current entry with the copied
    // values.
    popBackStack(id, false)
}

fun NavController.setPayBillClicked() {
    val handler = SavedStateHandle()
    handler.set("payBillClicked", true)
    // Home reads this flag once it is back on top.
    restoreSavedState(R.id.homeFragment, handler)
}
