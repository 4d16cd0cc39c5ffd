/*
 * Clickable span for links in login text. A tap first logs a "go_to_page" event carrying the
 * label, then opens the URL outside the app. Drawing sets the span's font and link colour.
 */
package login

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.openExternalUrl
import app.binding.adapters.typeface
import app.resources2.ColorRes
import app.resources2.FontRes

class BrandedLinkSpan(
    private val context: Context,
    private val url: String,
    private val label: String,
    private val typeface: Typeface? = null
) : ClickableSpan() {
    override fun onClick(widget: View) {
        AnalyticsEvents.instance.logPageEvent(
            "go_to_page",
            "Login",
            "Go To Page",
            label
        )
        openExternalUrl(widget.context, url)
    }

    override fun updateDrawState(drawState: TextPaint) {
        // Uses the regular font resource when no typeface was passed in. The colour always comes
        // from the link colour resource, not from the paint's default link colour.
        drawState.typeface = typeface ?: context.typeface(FontRes.fontRegular)
        drawState.color = context.getColor(ColorRes.linkColor)
    }
}
