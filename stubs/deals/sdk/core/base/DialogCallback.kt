// Stand-in for the deals SDK's dialog callback (vendor code that no registry serves); not the real SDK.
package deals.sdk.core.base

/**
 * Told when a DialogHelper message dialog is closed; a screen overrides it only when it must react.
 */
interface DialogCallback {

    fun onDialogDismissed() {}
}
