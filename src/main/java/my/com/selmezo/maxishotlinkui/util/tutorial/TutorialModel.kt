/*
 * Holds one tutorial step's settings: the target view and its on-screen rectangle, corner radii,
 * arrow position, texts, event label, and optional padding, margin and flags, each read through a
 * getter. Only the target view and the rectangle can change after construction, through the two
 * setters.
 */
package my.com.selmezo.maxishotlinkui.util.tutorial

import android.view.View
import app.overlay.ArrowPosition
import my.com.selmezo.hotlink.model.RectRadius
import my.com.selmezo.hotlink.model.TutorialMargin
import my.com.selmezo.hotlink.model.TutorialPadding

data class TutorialModel(
    private var targetView: View?,
    private var rectF: RectCoordinates = RectCoordinates(),
    private val radius: RectRadius,
    private val arrowPosition: ArrowPosition = ArrowPosition.LEFT_TOWARDS_TOP,
    private val description: String,
    private val index: Int = 0,
    private val welcomeText: String? = null,
    private val eventLabel: String,
    private val padding: TutorialPadding? = null,
    private val margin: TutorialMargin? = null,
    private val enableSkip: Boolean? = null,
    private val showTillBottom: Boolean? = null
) {

    fun getArrowPosition(): ArrowPosition {
        return arrowPosition
    }

    fun getEnableSkip(): Boolean? {
        return enableSkip
    }

    fun getEventLabel(): String {
        return eventLabel
    }

    fun getMargin(): TutorialMargin? {
        return margin
    }

    fun getMessage(): String {
        return description
    }

    fun getPadding(): TutorialPadding? {
        return padding
    }

    fun getRectF(): RectCoordinates {
        return rectF
    }

    fun getRectRadius(): RectRadius {
        return radius
    }

    fun getShowTillBottom(): Boolean? {
        return showTillBottom
    }

    fun getTargetView(): View? {
        return targetView
    }

    fun getWelcomeText(): String? {
        return welcomeText
    }

    /**
     * Replacing the rect changes this instance's equals and hashCode, because rectF is a
     * constructor property of a data class. A TutorialHighlight that was already built keeps the
     * edges it copied.
     */
    fun setRectF(rectF: RectCoordinates) {
        this.rectF = rectF
    }

    fun setTargetView(targetView: View?) {
        this.targetView = targetView
    }

    /**
     * height and width are stored alongside the four edges and are not derived from them, so
     * callers must set them to match. Every field defaults to 0, which is what a model built
     * without a rect reports.
     */
    data class RectCoordinates(
        private val left: Float = 0f,
        private val right: Float = 0f,
        private val top: Float = 0f,
        private val bottom: Float = 0f,
        private val height: Float = 0f,
        private val width: Float = 0f
    ) {

        fun getBottom(): Float {
            return bottom
        }

        fun getHeight(): Float {
            return height
        }

        fun getLeft(): Float {
            return left
        }

        fun getRight(): Float {
            return right
        }

        fun getTop(): Float {
            return top
        }

        fun getWidth(): Float {
            return width
        }

    }
}
