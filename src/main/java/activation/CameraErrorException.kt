package activation

/**
 * Recorded when the camera or the code scanner could not be set up; the message is the cause's.
 */
class CameraErrorException(message: String) : Exception(message)
