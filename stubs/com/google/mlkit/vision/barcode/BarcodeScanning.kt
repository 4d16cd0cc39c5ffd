// Stand-in for ML Kit's BarcodeScanning (com.google.mlkit.vision.barcode), not the real SDK, which
// Maven Central does not serve. There is no detection model behind it: the client only keeps its
// options and whether it was closed.
package com.google.mlkit.vision.barcode

object BarcodeScanning {

    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = OptionsScanner(options)

    private class OptionsScanner(val options: BarcodeScannerOptions) : BarcodeScanner {
        var closed = false
            private set

        override fun close() {
            closed = true
        }
    }
}
