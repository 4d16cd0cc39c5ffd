// Stand-in for ML Kit's BarcodeScanner (com.google.mlkit.vision.barcode), not the real SDK, which
// Maven Central does not serve: a detector whose results are the barcodes found in a frame.
package com.google.mlkit.vision.barcode

import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.interfaces.Detector

interface BarcodeScanner : Detector<List<Barcode>>
