// Stand-in for the deals SDK's DealState (vendor code that no registry serves); not the real SDK.
package deals.lib.core.app

/**
 * What the deals SDK remembers between its screens while the app runs: whether a deal was
 * confirmed (purchased or redeemed) since the host last looked.
 */
object DealState {

    @Volatile
    private var dealConfirmed = false

    @JvmStatic
    fun setDealConfirmed(confirmed: Boolean) {
        dealConfirmed = confirmed
    }

    @JvmStatic
    fun isDealConfirmed(): Boolean = dealConfirmed
}
