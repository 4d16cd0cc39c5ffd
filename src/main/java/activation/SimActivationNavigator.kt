package activation

/**
 * What the SIM activation page does for its web page bridge and its QR scanner: the page asks for
 * a scan, the scanner hands back what it read, and the page can be left.
 */
interface SimActivationNavigator {
    fun onNavigateBack()

    // True while the screen is resumed, so a code read after the screen was left is dropped.
    fun isCameraReady(): Boolean

    fun onScanQrCodeRequested()

    fun onBarcodeScanned(barcodeString: String)
}
