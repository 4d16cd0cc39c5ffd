package app.base

/**
 * A home-screen widget screen that shows the messages its presenter passes on.
 */
interface WidgetNavigator {
    fun displayMessage(message: String)
}
