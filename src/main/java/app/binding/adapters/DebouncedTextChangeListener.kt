package app.binding.adapters

/**
 * Told of typing in a field watched by addDebouncedTextWatcher: every change at once, and the
 * text again once typing has paused and it is long enough.
 */
interface DebouncedTextChangeListener {
    fun onTextTyped(text: String)

    fun onTextSettled(text: String)
}
