/*
 * Widget presenters pass messages to the widget navigator and handle each result in their
 * subclass.
 */
package app.callback2

import app.base.WidgetNavigator

abstract class BaseWidgetPresenter(private val widgetNavigator: WidgetNavigator) {
    fun showMessage(message: String) {
        widgetNavigator.displayMessage(message)
    }

    abstract fun handleResult(result: Any?)
}
