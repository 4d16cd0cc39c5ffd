// Stand-in for CameraX's LifecycleCameraController (androidx.camera.view), not the real library,
// which Maven Central does not serve. There is no camera device behind it: binding only records
// the owner, and the preview it feeds never receives a frame.
package androidx.camera.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner

class LifecycleCameraController(val context: Context) : CameraController() {

    var lifecycleOwner: LifecycleOwner? = null
        private set

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun unbind() {
        lifecycleOwner = null
    }
}
