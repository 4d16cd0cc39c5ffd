package troubleshoot

import android.content.Context
import android.util.TypedValue
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.LorviZoModel

/**
 * One action of a troubleshooting step: its number and label, the detail lines, up to three
 * pictures and an optional note. position is the action's index in its step, shown from 1.
 */
class TroubleshootActionViewModel(
    context: Context,
    action: LorviZoModel.LorviZo.TroubleshootSteps.LorviZoAction,
    position: Int
) : ViewModel() {

    private val label = action.actionLabel.orEmpty()

    // The detail lines read one under the other.
    private val detail = action.actionDetail?.joinToString("\n")

    private val images = action.actionImage.orEmpty()

    private val noteLabel = action.note?.noteLabel

    private val noteDescription = action.note?.noteDescription?.joinToString("\n")

    private val positionText = "${position + 1}."

    // Under a label the detail lines are sub-points, set smaller; alone they are the action's text.
    private val dimension = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, if (label.isEmpty()) 14f else 12f, context.resources.displayMetrics
    )

    fun getLabel(): String = label

    fun getDetail(): String? = detail

    fun getPosition(): String = positionText

    fun getImage1(): Int? = images.getOrNull(0)

    fun getImage2(): Int? = images.getOrNull(1)

    fun getImage3(): Int? = images.getOrNull(2)

    fun getNoteLabel(): String? = noteLabel

    fun getNoteDescription(): String? = noteDescription

    fun getDimension(): Float = dimension
}
