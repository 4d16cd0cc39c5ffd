package app.binding.adapters

/**
 * A screen that shows the update prompt ForceUpdateChecker asks for.
 */
interface ForceUpdateListener {
    fun showForceUpdate(title: String, message: String)

    fun showSkippableForceUpdate(title: String, message: String)

    fun onForceUpdateSkipped(dialogTag: String) {}
}
