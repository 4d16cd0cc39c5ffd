/*
 * Callbacks the settings view model makes into its screen: account, language, licence, privacy,
 * terms and logout taps, the notifications switch, back, and reported API violations.
 */
package app.settings

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.network.ApiViolation

/**
 * What the settings screen does for its view model.
 */
interface MoreDetailNavigator : AcquisitionNavigator {
    fun onAccountClick()

    fun openLanguageSettings()

    fun onApiViolation(apiViolation: ApiViolation)

    fun onBackPressed()

    fun onLogoutClick()

    fun onNotificationsToggled(enabled: Boolean)

    fun onOpenSourceLicensesClick()

    fun onPrivacyPolicyClick()

    fun onTermsClick()
}
