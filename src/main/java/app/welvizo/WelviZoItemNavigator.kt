package app.welvizo

import android.view.View
import app.plan.usecase.WelviZoItem

/**
 * Told when a row of the plan list is tapped.
 */
interface WelviZoItemNavigator {
    fun onWelviZoItemClick(v: View, welviZo: WelviZoItem)
}
