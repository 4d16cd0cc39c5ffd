package roaming

/**
 * The postpaid roaming country list as its search row sees it.
 */
interface RoamingCountryNavigator {
    fun onBackPressed()
    fun focusSearchInput()
    fun onSearchTextChanged(text: String)
}
