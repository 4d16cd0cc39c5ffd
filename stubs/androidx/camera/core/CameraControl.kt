// Stand-in for CameraX's CameraControl (androidx.camera.core), not the real library, which Maven
// Central does not serve: the settings a bound camera takes.
package androidx.camera.core

import com.google.common.util.concurrent.ListenableFuture

interface CameraControl {
    fun setZoomRatio(ratio: Float): ListenableFuture<Void>

    fun enableTorch(torch: Boolean): ListenableFuture<Void>
}
