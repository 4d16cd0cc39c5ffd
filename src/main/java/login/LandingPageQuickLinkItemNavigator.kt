package login

import android.content.Context

/**
 * Starts the DID2 sign-in from the login screen.
 */
interface LandingPageQuickLinkItemNavigator {
    fun loginWithDid2Intent(context: Context)
}
