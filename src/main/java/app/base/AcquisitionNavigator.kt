package app.base

import androidx.fragment.app.Fragment
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.network.ApiViolation

/**
 * What a view model asks of its screen: messages, errors, links and the way to login.
 */
interface AcquisitionNavigator {
    fun showApiViolation(apiViolation: ApiViolation)
    fun showErrorDialog(message: String)
    fun showErrorWithCode(code: Int, message: String)
    fun openUrl(urlModel: UrlModel)
    fun navigateToError(apiViolation: ApiViolation)
    fun openOnboarding()
    fun isBottomBarHidden(): Boolean
    fun onIdle()

    fun showMessage(message: String) = showErrorDialog(message)

    fun handleApiViolation2(apiViolation: ApiViolation) = showApiViolation(apiViolation)

    // Onboarding leads a user without a token to login.
    fun navigateToLogin() = openOnboarding()

    // A token that can no longer be refreshed starts the login flow over; a screen that keeps
    // state of its own flow clears it in clearFlow.
    fun restartFlow() = navigateToLogin()

    fun clearFlow() {}

    // A 401 answer refreshes the token only when the screen allows it.
    fun isRefreshAllowed(): Boolean = true

    // A screen is ready while its fragment is added and has a view.
    fun isReady(): Boolean = (this as? Fragment)?.let { it.isAdded && it.view != null } ?: false
}
