package my.com.selmezo.deals.ui.deals

/**
 * One-off effects of the deals listing's view model, apart from its state.
 */
sealed class DealsViewEffects {

    /** Loading the deals failed; message says why. */
    data class LoadFailed(val message: String) : DealsViewEffects()
}
