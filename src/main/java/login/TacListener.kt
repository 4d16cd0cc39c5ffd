package login

/**
 * Hears every change of a TAC (one-time code) field, with the whole text after the change.
 */
interface TacListener {
    fun onTacChanged(tac: String)
}
