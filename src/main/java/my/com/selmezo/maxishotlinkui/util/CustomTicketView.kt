package my.com.selmezo.maxishotlinkui.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.preferences.loadImageWithSvg

/**
 * The picture of a giveaway ticket, loaded from a URL (SVG or bitmap).
 */
class CustomTicketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    fun setImageUrl(url: String) {
        loadImageWithSvg(this, url)
    }
}
