// Stand-in for CameraX's CameraController (androidx.camera.view), not the real library, which Maven
// Central does not serve: holds the lens and preview size a controller binds with.
package androidx.camera.view

import android.util.Size
import androidx.camera.core.CameraSelector

abstract class CameraController internal constructor() {

    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    var previewTargetSize: OutputSize? = null

    class OutputSize(val resolution: Size)
}
