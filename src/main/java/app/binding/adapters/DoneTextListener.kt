package app.binding.adapters

/**
 * Receives the text of a field when the keyboard's Done action is pressed.
 */
interface DoneTextListener {
    fun onDone(text: String)
}
