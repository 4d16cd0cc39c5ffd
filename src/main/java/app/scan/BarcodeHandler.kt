package app.scan

import activation.SimActivationNavigator
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Hands a code the scanner read to the screen, only while its camera is ready; a code without a
 * text value is passed on empty, which the screen ignores.
 */
class BarcodeHandler(barcode: Barcode, navigator: SimActivationNavigator) {
    init {
        if (navigator.isCameraReady()) {
            navigator.onBarcodeScanned(barcode.rawValue.orEmpty())
        }
    }
}
