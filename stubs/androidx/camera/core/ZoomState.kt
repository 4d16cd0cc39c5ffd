// Stand-in for CameraX's ZoomState (androidx.camera.core), not the real library, which Maven
// Central does not serve: the zoom a bound camera reports.
package androidx.camera.core

interface ZoomState {
    val zoomRatio: Float
    val maxZoomRatio: Float
    val minZoomRatio: Float
}
