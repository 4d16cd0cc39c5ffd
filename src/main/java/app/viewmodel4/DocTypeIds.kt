package app.viewmodel4

import app.R

/**
 * The scanning animation (a raw Lottie resource) shown for each document type, in the language of
 * its instructions.
 */
object DocTypeIds {
    val MYKAD_EN = R.raw.scan_mykad_en
    val MYKAD_MS = R.raw.scan_mykad_ms
    val MYKAD_ZH = R.raw.scan_mykad_zh
    val PASSPORT_EN = R.raw.scan_passport_en
    val PASSPORT_MS = R.raw.scan_passport_ms
    val PASSPORT_ZH = R.raw.scan_passport_zh
}
