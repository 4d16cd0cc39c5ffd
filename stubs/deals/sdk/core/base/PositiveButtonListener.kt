// Stand-in for the deals SDK's dialog listener (vendor code that no registry serves); not the real SDK.
package deals.sdk.core.base

/**
 * Told when the positive button of a DialogHelper dialog is clicked.
 */
interface PositiveButtonListener {
    fun onPositiveClick()
}
