/*
 * Turns view-inflation failures into a fallback error screen whose button navigates back, and
 * rethrows any other exception to the caller.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary

fun inflateErrorView(
    exception: Exception,
    inflater: LayoutInflater,
    fragment: Fragment,
    container: ViewGroup?
): View = when  {
    // Only the message text is matched, and a null message counts as empty, so it falls through to
    // the rethrow; `or` evaluates both checks.
    exception.message.orEmpty().contains("WebView") or exception.message.orEmpty().contains("Error inflating class") -> {
        // attachToRoot is false, so the inflated view is returned to the caller rather than added
        // to the container.
        inflater.inflate(ResourceIdsPrimary.fragment_error, container, false).apply {
            findViewById<Button>(ResourceIds.fragment_error_button)?.setOnClickListener {
                onRetryClicked(fragment, it)
            }
        }
    }
    else -> throw exception

}


private fun onRetryClicked(fragment: Fragment, view: View) {
    fragment.findNavController().navigateUp()
}
