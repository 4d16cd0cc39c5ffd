package app.webclient

/**
 * Told the outcome of the camera permission the host activity asked for.
 */
interface PermissionCallback {
    fun allowPermission()

    fun dontAllowPermission()
}
