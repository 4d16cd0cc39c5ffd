package app.overlay

import android.widget.FrameLayout
import my.com.selmezo.maxishotlinkui.util.tutorial.TutorialModel

/**
 * The screen a tutorial runs over: it holds the steps and the scroll container they sit in, and
 * hears about each button the user presses in the overlay.
 */
interface TutorialCallback {
    val items: ArrayList<TutorialModel>
    val container: FrameLayout

    fun dismissTutorial() {}

    fun onStepClicked(eventLabel: String, action: String) {}

    fun onFinishClicked(eventLabel: String, action: String) {}

    fun onSkipClicked(eventLabel: String, action: String) {}
}
