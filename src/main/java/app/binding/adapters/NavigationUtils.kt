/*
 * Navigation helpers that skip a navigate call when it cannot apply, plus a recursive font setter
 * for text views.
 */
package app.binding.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import resources.FontFiles

fun Fragment.navigateIfVisible(
    destinationId: Int,
) {
    // Calls on a fragment that is not visible are silently dropped.
    if (isVisible)
        findNavController().navigate(destinationId)
}

fun Fragment.navigateWithDirections(
    navDirections: NavDirections,
) {
    if (isVisible)
        findNavController().navigate(navDirections)
}

fun NavController.navigateIfDestinationExists(
    navDirections: NavDirections,
) {
    // Null when there is no current destination or it does not define this action.
    val currentDestinationId = currentDestination?.getAction(navDirections.actionId)
        ?.destinationId
    // A destination that is itself a graph is used as the graph; otherwise its parent graph is
    // used.
    val currentNavGraph = currentDestination?.let { it as? NavGraph ?: it.parent }

    // Only navigate when the action's target is part of the current graph
    if (currentDestinationId != null && currentDestinationId != 0 &&
        currentNavGraph?.findNode(currentDestinationId) != null
    )
        navigate(navDirections.actionId, navDirections.arguments)
}

fun applyTypefaceRecursively(
    context: Context,
    view: View
) {
    // Walks groups depth-first; only leaf TextViews get the regular font and a 9 sp text size, and
    // other views are left as they are.
    if (view is ViewGroup) {
        for (index in 0 until view.childCount)
            applyTypefaceRecursively(
                context,
                view.getChildAt(index)
            )
    } else if (view is TextView) {
        view.typeface = ResourcesCompat.getFont(
            context, FontFiles.regular)

        view.textSize = 9f
    }
}
