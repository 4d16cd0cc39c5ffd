package app.resources2

/**
 * The host's options menu, rebuilt when the tab changes.
 */
interface OptionsMenuListener {
    fun invalidate()
}
