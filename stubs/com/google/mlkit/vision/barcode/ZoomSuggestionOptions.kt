// Stand-in for ML Kit's ZoomSuggestionOptions (com.google.mlkit.vision.barcode), not the real SDK,
// which Maven Central does not serve: where a scanner sends the zoom it suggests, and the highest
// ratio the camera supports.
package com.google.mlkit.vision.barcode

class ZoomSuggestionOptions private constructor(
    val zoomCallback: ZoomCallback,
    val maxSupportedZoomRatio: Float
) {

    fun interface ZoomCallback {
        fun setZoom(zoomRatio: Float): Boolean
    }

    class Builder(private val zoomCallback: ZoomCallback) {
        private var maxSupportedZoomRatio = 1f

        fun setMaxSupportedZoomRatio(maxSupportedZoomRatio: Float) = apply {
            this.maxSupportedZoomRatio = maxSupportedZoomRatio
        }

        fun build() = ZoomSuggestionOptions(zoomCallback, maxSupportedZoomRatio)
    }
}
