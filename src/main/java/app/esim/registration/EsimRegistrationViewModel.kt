/*
 * Drives the eSIM landing page and routes every click and result through landingPageNavigator,
 * which bindNavigator must set before any click, callback or navigator read. registerEsim fetches
 * the registration state through ESimRegisterUseCase, and RegistrationCallback then stores,
 * removes or publishes the registration into registrationResult. refreshInstallationState turns
 * that result and a stored installation-failed flag into the icon, title and subtitle.
 * cancelRegistration sends a cancellation update built from the stored registration, and
 * UpdateCallback clears the stored data when the answer asks for it. loadQuickLinks fills
 * quickLinks either from stored prelogin links filtered by app version or with the help link
 * alone.
 */
package app.esim.registration

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.AppVersionHelper
import app.binding.adapters.launchBodylessGatewayWithErrors
import app.callback2.ViewModelPresenter
import esim.clearESimDaftarData
import esim.getESimConfiguration
import esim.getESimRegistrationResponse
import esim.getOrCreateDeviceId
import esim.removeSimInfoByRegId
import esim.saveESimResponse
import esim.updatePostpaidSimInfos
import esim.progress.ESimRegisterUseCase
import esim.progress.ESimUpdateUseCase
import app.preferences.PreferenceStore
import app.preferences.getLanguageCode
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import app.util.NetworkUtils
import app.util.getAppVersionName
import app.util.isVersionInRange
import hotlink.quicklink.LandingPageQuickLinkItemNavigator
import hotlink.quicklink.LandingPageQuickLinkParser
import my.com.selmezo.hotlink.model.ESimRegistrationResponse
import my.com.selmezo.hotlink.model.ESimUpdateRequest
import my.com.selmezo.hotlink.model.ESimUpdateResponse
import my.com.selmezo.hotlink.model.LandingPageQuickLinkUrlModel
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.QuickLinkItem
import my.com.selmezo.hotlink.network.ApiViolation

/**
 * View model of the eSIM registration page: shows the state of the stored eSIM registration, registers or cancels it,
 * and lists the quick links shown before login.
 */
class EsimRegistrationViewModel(
    context: Application,
    dataManager: ApiFacade
) : BaseViewModel(context, dataManager), LandingPageQuickLinkItemNavigator {

    /**
     * Progress holder handed to both callback presenters; this class itself never writes it.
     */
    val loading = MutableLiveData(0)
    val title = MutableLiveData<String?>()
    val subtitle = MutableLiveData<String?>()
    /**
     * Written by RegistrationCallback only for a new, unfinished registration, and reset to null
     * by clearRegistration; refreshInstallationState reads it.
     */
    val registrationResult = MutableLiveData<ESimRegistrationResponse.ESimResponse?>()
    // The landing page layout reads the shown result under this name.
    val response: LiveData<ESimRegistrationResponse.ESimResponse?> get() = registrationResult
    val statusIcon = MutableLiveData(AppDrawables.registrationIcon)
    val isSyncing = MutableLiveData(false)
    val quickLinks = MutableLiveData<List<QuickLinkItem?>?>()
    val groupTitle = MutableLiveData("")

    /**
     * Reading it before bindNavigator throws UninitializedPropertyAccessException, and that
     * includes the navigator override below.
     */
    lateinit var landingPageNavigator: LandingPageNavigator

    fun bindNavigator(landingPageNavigator: LandingPageNavigator) {
        this.landingPageNavigator = landingPageNavigator
    }

    /**
     * Fetches the registration state. Without [showViolationDialog] the registration id comes from the stored
     * registration instead of [eSimRegId].
     */
    fun registerEsim(
        showViolationDialog: Boolean,
        eSimRegId: String? = null
    ) {
        // When showViolationDialog is false, as with onRetryClick, the eSimRegId argument is
        // ignored and the stored registration's id is used. A missing id is still sent, through
        // orEmpty.
        val resolvedEsimRegId = if (!showViolationDialog) {
            getESimRegistrationResponse(application)?.eSimRegId
        } else {
            eSimRegId
        }

        // The flag travels into RegistrationCallback, where it decides whether not-found and
        // completed outcomes reach the navigator.
        launchBodylessGatewayWithErrors(
            application,
            ESimRegisterUseCase(
                dataManager = dataManager,
                deviceId = getOrCreateDeviceId(application),
                eSimRegId = resolvedEsimRegId.orEmpty()
            ),
            RegistrationCallback(showViolationDialog)
        )
    }

    /**
     * Routing: with no stored registration nothing happens. deleteCache with an unfinished eSIM
     * opens installation, and deleteCache with a finished one does nothing. A status listed under
     * the configuration's deleteCacheOpt purchase opens purchase. Anything else opens activation,
     * and that includes the case with no configuration.
     */
    fun onContinueClick(view: View) {
        val deleteCacheProducts = getESimConfiguration(application)?.deleteCacheOpt?.purchase
        val response = getESimRegistrationResponse(application) ?: return

        if (response.deleteCache) {
            if (!response.isESimCompleted) {
                landingPageNavigator.openEsimInstallation()
            }
        } else if (deleteCacheProducts != null && deleteCacheProducts.contains(response.eSimStatus)) {
            landingPageNavigator.openEsimPurchase()
        } else {
            landingPageNavigator.openEsimActivation()
        }
    }

    /** Drops the stored registration and the shown result. */
    fun clearRegistration() {
        // Both are cleared, so a later refreshInstallationState only updates isSyncing and leaves
        // the icon and texts as they were.
        clearESimDaftarData(application)
        registrationResult.value = null
    }

    /** Picks the icon, title and message for the shown registration result. */
    fun refreshInstallationState() {
        // A flag stored under "isInstallationFailed", false when absent.
        val isInstallationFailed = PreferenceStore.getBoolean2(
            application,
            "isInstallationFailed",
            false
        )
        // Set even when no result is shown, because the let block below is skipped for null.
        isSyncing.value = isInstallationFailed

        (registrationResult.value)?.let { esimResponse ->
            if (esimResponse.eSimErrorStatusCode != null ||
                esimResponse.isReachMaxRetry == true ||
                esimResponse.isRetryable == true
            ) {
                // Error state wins over the installation flag: any error status code, or
                // isReachMaxRetry or isRetryable being true, shows it, and the return skips the
                // rest.
                statusIcon.value = AppDrawables.registrationErrorIcon
                title.value = application.getString(ResourceIdsPrimary2.registrationErrorTitle)
                subtitle.value = application.getString(ResourceIdsPrimary2.registrationErrorMessage)
                return
            }

            // With no error, the stored flag chooses between the installation-failed texts and the
            // normal registration texts.
            if (isInstallationFailed) {
                statusIcon.value = AppDrawables.installationFailedIcon
                title.value = application.getString(ResourceIdsPrimary2.installationFailedTitle)
                subtitle.value = application.getString(ResourceIdsPrimary2.installationFailedMessage)
            } else {
                statusIcon.value = AppDrawables.registrationIcon
                title.value = application.getString(ResourceIdsPrimary2.registrationTitle)
                subtitle.value = application.getString(ResourceIdsPrimary2.registrationMessage)
            }
        }
    }

    /** Sends a cancellation for the stored registration. */
    fun cancelRegistration() {
        // Without a stored registration no request is sent.
        val response = getESimRegistrationResponse(application) ?: return

        // Every request field comes from the stored registration except the device id. A missing
        // authorization, idType or idValue is sent through orEmpty, and the action is always
        // "CANCELLATION".
        launchBodylessGatewayWithErrors(
            application,
            ESimUpdateUseCase(
                dataManager = dataManager,
                authorization = response.authorization.orEmpty(),
                eSimUpdateRequest = ESimUpdateRequest(
                    response.eSimStatus,
                    response.eSimRegId,
                    getOrCreateDeviceId(application),
                    response.idType.orEmpty(),
                    response.idValue.orEmpty(),
                    "CANCELLATION"
                )
            ),
            UpdateCallback()
        )
    }

    fun onCloseClick(view: View) {
        landingPageNavigator.close()
    }

    /**
     * Opens login through the navigator, the same target the replacement path in
     * RegistrationCallback uses.
     */
    fun onFaqClick(view: View) {
        landingPageNavigator.navigateToLogin()
    }

    /** Publishes the version label, then the stored prelogin quick links or, off the operator network, the help link only. */
    fun loadQuickLinks() {
        // Set before the branch, so the version label shows on and off the operator network.
        groupTitle.value = AppVersionHelper().getAppVersionLabel(application)

        if (NetworkUtils.isOnOperatorNetwork(application)) {
            loadPreloginQuickLinks()
        } else {
            loadDefaultQuickLinks()
        }
    }

    // ========== BaseViewModel ==========

    override val navigator: LandingPageNavigator
        get() = landingPageNavigator

    fun onRetryClick(view: View) {
        // Retry always reuses the stored registration id and never reports not-found or completion
        // to the navigator.
        registerEsim(false)
    }

    override fun navigateToLoginIfNotLoggedIn() {
    }

    // A signed-in line has no business on the landing page: it goes home (after sign-in, or when
    // the app starts again with a stored token).
    override fun onPostpaidToken(token: MicroserviceToken) = landingPageNavigator.openHome()

    override fun onPrepaidToken(token: MicroserviceToken) = landingPageNavigator.openHome()

    // ========== LandingPageQuickLinkItemNavigator ==========

    override fun onQuickLinkClick(quickLinkItem: QuickLinkItem) {
        // The title is matched in both languages, so a match in either one is enough.
        val linkTitle = quickLinkItem.linkTitle

        // In-app SIM activation links open in the in-app browser with the current language filled in.
        if ((linkTitle.english == "SIM Activation" || linkTitle.english == "Daftar" ||
                linkTitle.malay == "SIM Activation" || linkTitle.malay == "Daftar") &&
            quickLinkItem.linkType == "inapp" &&
            !quickLinkItem.isChromeTab()
        ) {
            // String.replace swaps every "{language}" occurrence for the current language code
            // before the URL is opened.
            val modifiedUrl = quickLinkItem.linkUrl.replace("{language}", getLanguageCode())
            landingPageNavigator.openInAppBrowser(modifiedUrl)
        } else {
            // Only the get-SIM deep link is logged. When a registration is already stored, the
            // user goes to the registration page instead of the link target.
            if (quickLinkItem.linkUrl == "hotlinkred://app.example/getsim") {
                AnalyticsEvents.logEvent(
                    "login_quick_link",
                    "Login",
                    "Click Login Quick Link",
                    "Get eSIM",
                    "Login | Start"
                )
                if (getESimRegistrationResponse(application) != null) {
                    landingPageNavigator.openEsimRegistration()
                    return
                }
            }

            // Every other link goes here, and so does the get-SIM link when nothing is stored.
            // Only URL, type and subtype are passed on.
            landingPageNavigator.openQuickLink(
                LandingPageQuickLinkUrlModel(
                    quickLinkItem.linkUrl,
                    quickLinkItem.linkType,
                    quickLinkItem.linkSubType
                )
            )
        }
    }

    override fun processDeeplink(activity: Activity): Boolean = false

    // ========== PRIVATE HELPERS ==========

    private fun loadDefaultQuickLinks() {
        // The fallback list always holds exactly one entry, the help link.
        quickLinks.value = ArrayList<QuickLinkItem?>().apply {
            add(buildHelpQuickLink())
        }
    }

    private fun loadPreloginQuickLinks() {
        val quickLinksJson = PreferenceStore.getString2(application, "PreloginQuickLinks", "")
        // The help link is handed to the parser along with the stored links text.
        val parser = LandingPageQuickLinkParser(quickLinksJson, buildHelpQuickLink())

        quickLinks.value = ArrayList<QuickLinkItem?>().apply {
            parser.parseQuickLinks().forEach { item ->
                if (isVersionInRange(item.minVersion, item.maxVersion, getAppVersionName(application))) {
                    // An item is kept only when isVersionInRange accepts the running version name
                    // between its min and max versions, and parser order is preserved.
                    add(item)
                }
            }
        }
    }

    /**
     * A new item is built on each call. Both language titles use the same string resource, so the
     * title checks in onQuickLinkClick see identical text.
     */
    private fun buildHelpQuickLink(): QuickLinkItem {
        val linkTitle = QuickLinkItem.LinkTitle(
            english = application.getString(ResourceIdsPrimary2.helpQuickLinkTitle),
            malay = application.getString(ResourceIdsPrimary2.helpQuickLinkTitle)
        )
        return QuickLinkItem(
            null,
            linkTitle,
            "hotlinkred://app.example/needhelp",
            "deeplink",
            "",
            AppDrawables.helpQuickLinkIcon
        )
    }

    // ========== INNER CLASSES ==========

    /** Handles the registration state fetched by [registerEsim]. */
    inner class RegistrationCallback(private val showViolationDialog: Boolean) :
        ViewModelPresenter<ESimRegistrationResponse>(this@EsimRegistrationViewModel, loading) {

        override fun onError(e: Exception) {
            // Errors only hide loading; registrationResult keeps its previous value.
            onFinished()
        }

        override fun onSuccess(model: ESimRegistrationResponse) {
            // The response is handled before loading is hidden, so navigation from handleResponse
            // happens while the loader is still up.
            handleResponse(model)
            onFinished()
        }

        fun onFinished() {
            landingPageNavigator.hideLoading()
        }

        override fun reportApiViolation(violation: ApiViolation) {
            // Unlike showApiViolation, this shows the violation regardless of showViolationDialog.
            landingPageNavigator.hideLoading()
            landingPageNavigator.showApiViolation(violation)
        }

        override fun showApiViolation(violation: ApiViolation) {
            // The violation itself is not shown here; with the flag set, it is reported as a
            // registration that was not found.
            if (showViolationDialog) {
                landingPageNavigator.onRegistrationNotFound()
            }
            onFinished()
        }

        fun handleResponse(data: ESimRegistrationResponse) {
            // Only the first registration entry counts. An empty list falls to the run block
            // below.
            data.eSimRegistration.firstOrNull()?.let { responseIntent ->
                if (responseIntent.deleteCache && responseIntent.isESimCompleted) {
                    // Finished and marked for deletion: a new registration wipes all stored data,
                    // and a replacement removes only the SIM info with that id. Completion is
                    // reported only when the flag is set.
                    if (responseIntent.isNewRegistration) {
                        clearRegistration()
                    } else if (responseIntent.isESimReplacement) {
                        removeSimInfoByRegId(application, responseIntent.eSimRegId)
                    }

                    if (showViolationDialog) landingPageNavigator.onRegistrationCompleted()
                } else {
                    // Otherwise a new registration is saved and then read back, so
                    // registrationResult holds the stored copy. A replacement updates the postpaid
                    // SIM infos and goes to login, and an entry that is neither changes nothing.
                    if (responseIntent.isNewRegistration) {
                        saveESimResponse(application, responseIntent)
                        // The icon and texts are not refreshed here; refreshInstallationState must
                        // still be called.
                        getESimRegistrationResponse(application)?.let { storedData ->
                            registrationResult.value = storedData
                        }
                    } else if (responseIntent.isESimReplacement) {
                        updatePostpaidSimInfos(application, registrationResponse = responseIntent)
                        landingPageNavigator.navigateToLogin()
                    }
                }
            } ?: run {
                if (showViolationDialog) landingPageNavigator.onRegistrationNotFound()
            }
        }
    }

    /** Handles the answer to [cancelRegistration]. */
    inner class UpdateCallback :
        ViewModelPresenter<ESimUpdateResponse>(this@EsimRegistrationViewModel, loading) {

        override fun onError(e: Exception) {
        }

        override fun onSuccess(model: ESimUpdateResponse) {
            handleResponse(model)
        }

        override fun showApiViolation(violation: ApiViolation) {
        }

        fun handleResponse(data: ESimUpdateResponse) {
            // Stored registration data is cleared only when the answer sets deleteCache; otherwise
            // it stays as it was.
            if (data.deleteCache) {
                clearRegistration()
            }
        }
    }
}
