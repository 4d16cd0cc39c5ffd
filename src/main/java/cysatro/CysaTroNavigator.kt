package cysatro

/**
 * The offer popup sheet as CysaTroViewModel drives it: the offer's link is opened, or the sheet
 * is closed.
 */
interface CysaTroNavigator {
    fun openDeeplink(deeplink: String)

    fun dismiss()
}
