/*
 * Holds the main screen's state: the current microservice token, tab visibility LiveData and
 * listeners for the action bar and options menu. When a postpaid or prepaid token arrives it is
 * stored, the user is reported to InsiderTracker after a 500 ms delay, and push opt-in is set from
 * the stored "insiderOptIn" flag. logout() sends that token through LogoutUseCase, and
 * LogoutCallback clears cookies, session data and cached preferences before opening onboarding.
 * navigator and both listeners are lateinit, so they must be assigned before any tab update or
 * logout callback uses them.
 */
package app.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.InsiderTracker
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.AppLogger
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenPresenter
import app.home.LogoutUseCase
import app.preferences.PreferenceStore
import app.preferences.SessionCleaner
import app.rewards.DealsCache
import app.resources2.ActionBarVisibleListener
import app.resources2.OptionsMenuListener
import app.resources2.ResourceIdsPrimary2
import app.util.PreferenceUtil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.com.selmezo.hotlink.model.LogoutTokenResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import my.com.selmezo.maxishotlinkui.MainNavigator

class MainViewModel(application: Application, dataManager: ApiFacade) :
    BaseViewModel(application, dataManager) {

    /**
     * Set only by onPostpaidToken and onPrepaidToken; while it is null, logout() does nothing.
     */
    var token: MicroserviceToken? = null
        private set
    var sessionActive = false

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; both logout
     * outcomes and navigator() read it.
     */
    override lateinit var navigator: MainNavigator


    /**
     * updateTabVisibility calls this on every run, so it must be assigned before the first tab
     * change.
     */
    lateinit var actionBarVisibleListener: ActionBarVisibleListener

    lateinit var optionsMenuListener: OptionsMenuListener

    override fun processDeeplink(activity: Activity): Boolean {
        return false
    }

    override fun navigateToLoginIfNotLoggedIn() {
        AppLogger.logDebug("DEVTAG", "MainViewModel.startAsNotLoggedIn")
    }

    /**
     * Stores the token, queues a delayed tracker report typed "Postpaid", then sets push opt-in
     * from "insiderOptIn", using true when the key is absent.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token

        launchLogout(
            token.user.uuid,
            "Postpaid",
            token.user.mainmsisdn
        )

        InsiderTracker.setPushOptin2(
            PreferenceStore.getBoolean2(
                application,
                "insiderOptIn",
                true
            )
        )
    }

    /**
     * Same sequence as onPostpaidToken, with the tracker type "Prepaid".
     */
    override fun onPrepaidToken(token: MicroserviceToken) {

        this.token = token

        launchLogout(
            token.user.uuid,
            "Prepaid",
            token.user.mainmsisdn
        )

        InsiderTracker.setPushOptin2(
            PreferenceStore.getBoolean2(
                application,
                "insiderOptIn",
                true
            )
        )
    }

    fun clearCookies() {
        // removeAllCookies gets no completion callback, and flush writes the removal to persistent
        // storage.
        val cm = CookieManager.getInstance()
        cm.removeAllCookies(null)
        cm.flush()
    }

    fun logout() {
        // The local copy allows a smart cast, and it makes the use case and the callback receive
        // the same token.
        val token = this.token
        if (token != null) {
            launchMicroserviceTokenWithTiming(
                application,
                LogoutUseCase(dataManager, token),
                LogoutCallback(token, silentLoading)
            )
        }
    }

    /**
     * Success and error both end in clearSession and onboarding, so the local session ends even
     * when the server call fails.
     */
    inner class LogoutCallback(override var token: MicroserviceToken, silentLoading: MutableLiveData<Int>) :
        TokenPresenter<LogoutTokenResponse>(this@MainViewModel, token, silentLoading) {


        override fun onError(e: Exception) {
            AppLogger.logDebug("DEVTAG", "MainViewModel.logout error: ${e.message}")
            clearSession()
            navigator.openOnboarding()
        }

        override fun onSuccess(data: LogoutTokenResponse) =
            handleLogoutResponse(data)

        override fun refreshToken(microserviceTokenUseCase: MicroserviceTokenUseCase) {
        }

        // Wipes cookies, session data and cached preferences after logout
        fun clearSession() {
            clearCookies()

            val cleaner = SessionCleaner(application)
            cleaner.clearSessionData()

            PreferenceUtil.removeKey(
                application,
                "insiderOptIn"
            )
            PreferenceUtil.removeKey(
                application,
                "prepaidToken"
            )

            PreferenceUtil.removeKey(
                application,
                "msisdn"
            )
            PreferenceUtil.removeKey(
                application,
                "my.com.selmezo.hotlink.DEALS_MODELS"
            )
            // The deals cache is cleared after its stored preference key is removed.
            DealsCache.clear(application)
        }

        override fun showApiViolation(apiViolation: ApiViolation) {

        }

        fun handleLogoutResponse(data: LogoutTokenResponse) {
            clearSession()
            // The host's logout success: onboarding starts over without a session.
            navigator.openOnboarding()
        }
    }


    override fun onViewModelInvalidated() {
        // Runs in viewModelScope, so if the ViewModel is cleared within the 500 ms delay, the
        // session-start event is never tracked.
        viewModelScope.launch {
            delay(500)
            InsiderTracker.trackSessionStart()
        }
    }

    private fun launchLogout(uuid: String, type: String, mainMsisdn: String) {
        // Uses viewModelScope, so a pending tracker report is cancelled if the ViewModel is
        // cleared.
        viewModelScope.launch {
            executeLogout(application, uuid, type, mainMsisdn)
        }
    }

    // Reports the user to the tracker after a short delay
    private suspend fun executeLogout(
        context: Context,
        uuid: String,
        type: String,
        mainMsisdn: String
    ) {
        // coroutineScope waits for its child, so executeLogout suspends for about 500 ms until
        // onUserLogin has run.
        return coroutineScope {
            launch {
                delay(500)
                InsiderTracker.onUserLogin(
                    context,
                    uuid,
                    type,
                    mainMsisdn
                )
            }
        }
    }

    val loading = MutableLiveData(false)

    val refreshing = MutableLiveData(false)

    val homeTabVisible = MutableLiveData(true)

    val tabOneVisible = MutableLiveData(false)

    val tabTwoVisibility = MutableLiveData(View.VISIBLE)

    val tabThreeVisibility = MutableLiveData(View.VISIBLE)

    val tabFourVisible = MutableLiveData(false)

    /**
     * Passed only to LogoutCallback, which hands it to TokenPresenter.
     */
    private val silentLoading = MutableLiveData(0)

    /**
     * Indexes 0 through 4 select home, then tabs one to four; any other index clears all the
     * boolean flags. For example, index 3 with tabTwoEnabled true and tabThreeEnabled false gives
     * tabTwo INVISIBLE and tabThree GONE, and the title is still set to tabThreeTitle.
     */
    fun updateTabVisibility(context: Context, index: Int) {

        homeTabVisible.value = index == 0
        tabOneVisible.value = index == 1

        val tabTwo = index == 2
        val tabThree = index == 3
        val tabFour = index == 4

        // A disabled tab is GONE whatever the index, while an enabled but unselected tab is
        // INVISIBLE and keeps its layout space.
        if (tabTwoEnabled) {
            tabTwoVisibility.value = if (tabTwo) View.VISIBLE else View.INVISIBLE
        } else {
            tabTwoVisibility.value = View.GONE
        }

        if (tabThreeEnabled) {
            tabThreeVisibility.value = if (tabThree) View.VISIBLE else View.INVISIBLE
        } else {
            tabThreeVisibility.value = View.GONE
        }


        tabFourVisible.value = tabFour

        // The back button is hidden for every index, but a title is set only for indexes 2–4, so
        // indexes 0 and 1 keep the previous title.
        actionBarVisibleListener.setBackButtonVisible(visible = false)
        if (tabTwo) {
            actionBarVisibleListener.setTitle(context.getString(ResourceIdsPrimary2.tabTwoTitle))
        }

        if (tabThree) {
            actionBarVisibleListener.setTitle(context.getString(ResourceIdsPrimary2.tabThreeTitle))
        }

        if (tabFour) {
            actionBarVisibleListener.setTitle(context.getString(ResourceIdsPrimary2.tabFourTitle))
        }

        // Invalidating after the flags change lets the options menu rebuild for the newly selected
        // tab.
        optionsMenuListener.invalidate()

    }

    /**
     * These flags are read only inside updateTabVisibility, so changing one has no effect on the
     * LiveData until the next call.
     */
    var tabTwoEnabled = true

    var tabThreeEnabled = true

    /**
     * Returns the lateinit navigator and throws if it has not been assigned.
     */
    fun navigator(): MainNavigator {
        return navigator
    }
}
