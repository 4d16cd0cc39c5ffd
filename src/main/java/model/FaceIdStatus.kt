package model

/**
 * Where a face-id document scan stands: showing the user guide, ready to scan, waiting for the
 * server, or failed.
 */
enum class FaceIdStatus {
    USER_GUIDE,
    START,
    LOADING,
    ERROR
}
