package common

/**
 * Receives the text of a search field each time it changes.
 */
interface TextChangeListener {
    fun onTextChanged(text: String)
}
