// Stand-in for ML Kit's BarcodeScannerOptions (com.google.mlkit.vision.barcode), not the real SDK,
// which Maven Central does not serve: the formats to look for and the zoom suggestions to make.
package com.google.mlkit.vision.barcode

class BarcodeScannerOptions private constructor(
    val formats: List<Int>,
    val zoomSuggestionOptions: ZoomSuggestionOptions?
) {

    class Builder {
        private var formats: List<Int> = emptyList()
        private var zoomSuggestionOptions: ZoomSuggestionOptions? = null

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply {
            formats = listOf(format) + moreFormats.toList()
        }

        fun setZoomSuggestionOptions(options: ZoomSuggestionOptions) = apply {
            zoomSuggestionOptions = options
        }

        fun build() = BarcodeScannerOptions(formats, zoomSuggestionOptions)
    }
}
