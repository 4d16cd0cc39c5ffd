/*
 * Collects tutorial steps and starts TutorialActivity once the host screen has laid out. show
 * posts work to the scroll view, which scrolls to the top, drops steps whose target is missing or
 * off screen, and gives the first remaining step its highlight rectangle. A second post then
 * registers the callback and starts the activity. Nothing launches when no step survives, and the
 * activity reads its steps from the callback rather than from this list.
 */
package my.com.selmezo.maxishotlinkui.util.tutorial

import app.binding.adapters.getTutorialRect
import app.binding.adapters.scrollToOffset
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.widget.FrameLayout
import app.overlay.TutorialCallback

class TutorialLauncher(private val activity: Activity) {

    private var tutorialItems: ArrayList<TutorialModel> = arrayListOf()

    /**
     * Items accumulate across calls until clear.
     */
    fun setTutorials(tutorialItems: List<TutorialModel>): TutorialLauncher {
        this.tutorialItems.addAll(tutorialItems)
        return this
    }

    fun clear() {
        tutorialItems.clear()
    }

    /**
     * Exposes the live list, so changes made by callers affect what prepareHighlights filters.
     */
    val items: ArrayList<TutorialModel>
        get() = tutorialItems

    fun show(
        tutorialCallback: TutorialCallback,
        scrollView: FrameLayout,
        scrollable: Boolean = true,
    ) {
        scrollView.post {
            prepareHighlights(scrollView, this, tutorialCallback, scrollable)
        }
    }

    private companion object {
        private fun prepareHighlights(
            scrollView: FrameLayout, launcher: TutorialLauncher,
            tutorialCallback: TutorialCallback, scrollable: Boolean
        ) {
            scrollView.scrollToOffset(0)
            // Drop steps whose target view is not visible on screen
            launcher.tutorialItems.forEach {
                val visibleRect = Rect()
                // A step with no target view yields null rather than false, so it is left alone
                // here and removed by the next pass.
                if (it.getTargetView()?.getGlobalVisibleRect(visibleRect) == false) {
                    it.setTargetView(null)
                }
            }
            launcher.tutorialItems.removeAll {
                it.getTargetView() == null
            }
            // Only the first step's rectangle is set here; later steps get theirs from
            // scrollToTarget when reached.
            launcher.tutorialItems.firstOrNull()?.let { tutorialItem ->
                tutorialItem.getTargetView()?.getTutorialRect()?.let {
                    tutorialItem.setRectF(it)
                }
            }
            if (launcher.tutorialItems.isNotEmpty()) {
                scrollView.post {
                    launchTutorialActivity(tutorialCallback, launcher, scrollable)
                }
            }
        }

        private fun launchTutorialActivity(tutorialCallback: TutorialCallback, launcher: TutorialLauncher, scrollable: Boolean) {
            TutorialActivity.CallbackHolder.register(tutorialCallback)
            val intent = Intent(launcher.activity, TutorialActivity::class.java)
            val extras = Bundle()
            extras.putBoolean("isTutorialScrollable", scrollable)
            intent.putExtras(extras)
            launcher.activity.startActivity(intent)
        }
    }
}
