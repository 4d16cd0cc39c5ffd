package helpers

import android.content.Context
import androidx.annotation.StringRes

/**
 * Turns the string resources that evaluators hand back into text; 0 stands for no text.
 */
object TextHelper {
    @JvmStatic
    fun resolveText(context: Context, @StringRes text: Int): String? =
        if (text == 0) null else context.getString(text)
}
