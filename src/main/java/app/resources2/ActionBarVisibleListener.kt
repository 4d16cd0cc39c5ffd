package app.resources2

/**
 * The host's action bar, as the main view model drives it when the tab changes.
 */
interface ActionBarVisibleListener {
    fun setBackButtonVisible(visible: Boolean)

    fun setTitle(title: String)
}
