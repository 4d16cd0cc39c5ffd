package app.elritix

/**
 * A form view model that re-checks its input whenever a field changes.
 */
interface SessionAware {
    fun updateValidation()
}
