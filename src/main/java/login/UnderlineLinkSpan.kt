/*
 * Clickable span that opens its URL inside the app by navigating to the web view destination. It
 * draws underlined, in the paint's own link colour.
 */
package login

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.findNavController
import my.com.selmezo.hotlink.Directions

class UnderlineLinkSpan(
    private val context: Context,
    private val url: String,
    private val label: String
) : ClickableSpan() {
    override fun onClick(view: View) {
        // findNavController throws IllegalStateException when no NavController is found above the
        // tapped view.
        view.findNavController().navigate(Directions.actionGlobalWebViewFragment(url))
    }

    override fun updateDrawState(drawState: TextPaint) {
        drawState.color = drawState.linkColor
        drawState.isUnderlineText = true
    }
}
