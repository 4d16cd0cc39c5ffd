package app.binding.adapters

import android.content.Context
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * Paints the status bar with a colour resource; a light bar gets dark icons.
 */
class StatusBarHelper {

    fun style(context: Context?, colorRes: Int, window: Window, lightStatusBar: Boolean) {
        window.statusBarColor = ContextCompat.getColor(context ?: window.context, colorRes)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
    }

    fun setStatusBarColor(context: Context?, colorRes: Int, window: Window, lightStatusBar: Boolean) =
        style(context, colorRes, window, lightStatusBar)

    fun setStatusBarColor(colorRes: Int, window: Window, lightStatusBar: Boolean) =
        style(window.context, colorRes, window, lightStatusBar)
}

// The same helper under the name some screens use.
typealias StatusBarStyler = StatusBarHelper
