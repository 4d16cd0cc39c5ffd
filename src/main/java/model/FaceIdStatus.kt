package model

import app.R

/**
 * Where a face-id document scan stands: showing the user guide, ready to scan, waiting for the
 * server, or failed. Each state names the texts the scan screen shows in it, for a MyKad and for a
 * passport, and its action button's label (none while waiting).
 */
enum class FaceIdStatus(
    val buttonText: Int?,
    val myKadTitle: Int,
    val passportTitle: Int,
    val myKadText: Int,
    val passportText: Int
) {
    USER_GUIDE(R.string.faceid_scan_start_button, R.string.faceid_scan_guide_mykad_title, R.string.faceid_scan_guide_passport_title, R.string.faceid_scan_guide_mykad_text, R.string.faceid_scan_guide_passport_text),
    START(R.string.faceid_scan_button, R.string.faceid_scan_mykad_title, R.string.faceid_scan_passport_title, R.string.faceid_scan_mykad_text, R.string.faceid_scan_passport_text),
    LOADING(null, R.string.faceid_scan_loading_mykad_title, R.string.faceid_scan_loading_passport_title, R.string.faceid_scan_loading_text, R.string.faceid_scan_loading_text),
    ERROR(R.string.faceid_scan_retake_button, R.string.faceid_scan_error_mykad_title, R.string.faceid_scan_error_passport_title, R.string.faceid_scan_error_text, R.string.faceid_scan_error_text)
}
