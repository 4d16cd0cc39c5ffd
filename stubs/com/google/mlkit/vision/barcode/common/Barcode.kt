// Stand-in for ML Kit's Barcode (com.google.mlkit.vision.barcode.common), not the real SDK, which
// Maven Central does not serve: one detected code and the text it carries.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?) {
    companion object {
        const val FORMAT_QR_CODE = 256
    }
}
