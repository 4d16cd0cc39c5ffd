// Stand-in for the deals SDK's ClipboardUtil (vendor code that no registry serves); not the real SDK.
package deals.sdk.core.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies text the deals screens offer (addresses, coordinates) to the clipboard.
 */
object ClipboardUtil {

    @JvmStatic
    fun copy(text: String, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
