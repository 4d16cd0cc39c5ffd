// Stand-in for CameraX's CameraInfo (androidx.camera.core), not the real library, which Maven
// Central does not serve: what a bound camera reports about itself.
package androidx.camera.core

import androidx.lifecycle.LiveData

interface CameraInfo {
    fun hasFlashUnit(): Boolean

    val zoomState: LiveData<ZoomState>
}
