package lorvizo

/**
 * The troubleshooting guide list screen as LoadingModel drives it: a guide is opened through
 * openLorviZo, and the screen is left with navigateBack.
 */
interface TroubleshootNavigator : OfferListAdapter {
    fun navigateBack()
}
