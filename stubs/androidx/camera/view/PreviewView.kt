// Stand-in for CameraX's PreviewView (androidx.camera.view), not the real library, which Maven
// Central does not serve: an empty frame that a controller is attached to. There is no camera
// device behind it, so [bitmap] gives the plain picture of one: a solid grey frame of the view's
// size (320 by 240 while the view is unmeasured).
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var controller: CameraController? = null

    /** The frame shown now: a plain grey picture of the view's size. */
    val bitmap: Bitmap?
        get() = Bitmap.createBitmap(
            if (width > 0) width else 320, if (height > 0) height else 240, Bitmap.Config.ARGB_8888
        ).apply { eraseColor(Color.GRAY) }
}
