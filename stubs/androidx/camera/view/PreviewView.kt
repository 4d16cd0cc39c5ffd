// Stand-in for CameraX's PreviewView (androidx.camera.view), not the real library, which Maven
// Central does not serve: an empty frame that a controller is attached to. With no camera device
// it shows no picture, so [bitmap] stays null.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout

class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var controller: CameraController? = null

    /** The frame shown now; there is none without a camera device. */
    val bitmap: Bitmap?
        get() = null
}
