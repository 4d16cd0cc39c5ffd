package elritix

/**
 * Told after any field of the form changes; the listener reads the fields itself.
 */
interface ElriTixListener {
    fun onInputChanged()
}
