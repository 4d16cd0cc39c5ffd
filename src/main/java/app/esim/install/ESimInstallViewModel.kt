/*
 * Drives the eSIM installation screen through LiveData fields that the view binds to, exposed by
 * getters as the mutable objects themselves, so callers can also set them. A token callback stores
 * the token and loads the SIM info, which feeds the analytics labels, the manual-install message
 * and the update requests. The two button handlers choose a branch from doneFlag,
 * manualInstallation and issueFlag; one branch sends the manual guide and, on success, switches
 * the screen to the manual-installation state. setNavigator must run before any click, since every
 * navigation goes through the lateinit navigator.
 */
package app.esim.install

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchBodylessGatewayUseCase
import app.binding.adapters.launchBodylessGatewayWithErrors
import app.callback2.ErrorPresenter
import app.callback2.ViewModelPresenter
import compat.ContextIcons
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import esim.buildFirebaseESimType
import esim.getSimInfo
import esim.getOrCreateDeviceId
import esim.progress.ESimUpdateUseCase
import esim.updateSimInfos
import my.com.selmezo.hotlink.model.ESimUpdateRequest
import my.com.selmezo.hotlink.model.ESimUpdateResponse
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.SendESimManualInstallationGuideRequest
import my.com.selmezo.hotlink.model.SimInfo
import my.com.selmezo.hotlink.network.ApiViolation

class ESimInstallViewModel(
    context: Application,
    dataManager: ApiFacade
) : BaseViewModel(context, dataManager) {

    /**
     * Read by requireNavigator and the navigator override; reading it before setNavigator throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var installNavigator: PostpaidPlanItemNavigator

    /**
     * Starts at 0, is changed only by incrementPendingCount and decrementPendingCount, and is
     * handed to InstallCompleteCallback as its LiveData.
     */
    private val pendingCount = MutableLiveData<Int>(0)
    private val progressCount = MutableLiveData<Int>(0)

    private val loading = MutableLiveData<Boolean>(false)
    /**
     * Has no value until showManualInstallation stores a drawable in it; typed Any so it can hold
     * that drawable.
     */
    private val header = MutableLiveData<Any>()
    private val title = MutableLiveData(context.getString(ResourceIdsPrimary2.installingTitle))
    /**
     * Property initializers run after the BaseViewModel constructor, which is what lets
     * buildLoadingMessage read application here.
     */
    private val description = MutableLiveData(buildLoadingMessage())
    private val ctaVisible = MutableLiveData<Boolean>(false)
    private val primaryButtonText = MutableLiveData(context.getString(ResourceIdsPrimary2.installingPrimaryButton))
    private val secondaryButtonText = MutableLiveData(context.getString(ResourceIdsPrimary2.installingSecondaryButton))
    private val retryVisible = MutableLiveData<Boolean>(false)
    private val manualInstallation = MutableLiveData<Boolean>(false)
    /**
     * Within this class issueFlag is only ever set to false, so its true branch in
     * onSecondaryClick depends on a caller setting it through getIssueFlag.
     */
    private val issueFlag = MutableLiveData<Boolean>(false)
    /**
     * Also only set to false here; a true value, which makes onPrimaryClick take its retry branch,
     * has to come through getDoneFlag.
     */
    private val doneFlag = MutableLiveData<Boolean>(false)
    /**
     * Stays null until loadSimInfo finds info; while it is null, the click handlers skip their
     * analytics but still navigate.
     */
    val simInfo = MutableLiveData<SimInfo>()
    /**
     * Passed to ESimUpdateCallback as its LiveData; nothing else in this class writes it.
     */
    private val updateResult = MutableLiveData<Int>(0)

    /**
     * Null until onPostpaidToken or onPrepaidToken runs; while null, sending the guide,
     * submitInstallationUpdate and the persist step of markInstalled all do nothing.
     */
    private var currentToken: MicroserviceToken? = null

    /**
     * Joins the two strings with a newline, for example "Please wait" and "This may take a while"
     * become two lines.
     */
    private fun buildLoadingMessage(): String {
        val waitMsg = application.getString(ResourceIdsPrimary2.installingMessage)
        val processMsg = application.getString(ResourceIdsPrimary2.installingNote)
        return "$waitMsg\n$processMsg"
    }

    /**
     * Looks up the sim info for the token and publishes it when found.
     */
    private fun loadSimInfo(token: MicroserviceToken) {
        // A null lookup returns early, so any SimInfo already published is kept rather than
        // cleared.
        val info = getSimInfo(application, token) ?: return
        simInfo.value = info
    }

    /**
     * Resets the UI to initial loading state (failed state → retry).
     */
    private fun resetInstallState() {
        // header, secondaryButtonText and doneFlag are left as they are by this reset.
        loading.value = false
        ctaVisible.value = false
        title.value = application.getString(ResourceIdsPrimary2.installingTitle)
        description.value = buildLoadingMessage()
        primaryButtonText.value = application.getString(ResourceIdsPrimary2.installingPrimaryButton)
        retryVisible.value = false
        manualInstallation.value = false
        issueFlag.value = false
    }

    /**
     * Setting manualInstallation to true makes the next primary click take the mark-installed
     * branch; with simInfo null the message gets an empty email.
     */
    private fun showManualInstallation() {
        header.value = ContextIcons.getDrawable(application, AppDrawables.manualInstallIcon)
        title.value = application.getString(ResourceIdsPrimary2.manualInstallTitle)
        // The masked email is passed as the string's format argument.
        description.value = application.getString(
            ResourceIdsPrimary2.manualInstallMessage,
            simInfo.value?.maskedEmail ?: ""
        )
        loading.value = false
        doneFlag.value = false
        manualInstallation.value = true
        issueFlag.value = false
        ctaVisible.value = true
        retryVisible.value = true
        primaryButtonText.value = application.getString(ResourceIdsPrimary2.manualInstallPrimaryButton)
        secondaryButtonText.value = application.getString(ResourceIdsPrimary2.manualInstallSecondaryButton)
    }

    /**
     * Both token callbacks behave the same; a later token replaces the earlier one and triggers a
     * fresh SIM info lookup.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        currentToken = token
        loadSimInfo(token)
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        currentToken = token
        loadSimInfo(token)
    }

    fun getPrimaryButtonText(): MutableLiveData<String> = primaryButtonText
    /**
     * Builds the msisdn line with the number as its format argument, then a newline, then the
     * note; the number is empty when simInfo is null.
     */
    fun getMsisdnMessage(): String = application.getString(ResourceIdsPrimary2.msisdnMessage, simInfo.value?.msisdn ?: "") + "\n" + application.getString(ResourceIdsPrimary2.msisdnMessageNote)
    fun getHeader(): MutableLiveData<Any> = header
    fun getDescription(): MutableLiveData<String> = description
    fun getTitle(): MutableLiveData<String> = title
    fun getPendingCount(): MutableLiveData<Int> = pendingCount
    fun getProgressCount(): MutableLiveData<Int> = progressCount
    fun getUpdateResult(): MutableLiveData<Int> = updateResult
    fun requireNavigator(): PostpaidPlanItemNavigator = installNavigator
    override val navigator: PostpaidPlanItemNavigator get() = requireNavigator()
    fun getSecondaryButtonText(): MutableLiveData<String> = secondaryButtonText
    fun getCtaVisible(): MutableLiveData<Boolean> = ctaVisible
    fun getManualInstallation(): MutableLiveData<Boolean> = manualInstallation
    fun getIssueFlag(): MutableLiveData<Boolean> = issueFlag
    fun getDoneFlag(): MutableLiveData<Boolean> = doneFlag
    fun getRetryVisible(): MutableLiveData<Boolean> = retryVisible
    fun getLoading(): MutableLiveData<Boolean> = loading

    /**
     * Branch order matters: doneFlag is checked before manualInstallation, so if both are true the
     * retry path wins. Otherwise the screen counts as completed.
     */
    fun onPrimaryClick(view: View) {
        if (doneFlag.value == true) {
            // Retry flow
            val info = simInfo.value
            if (info != null) {
                AnalyticsEvents.logParamsEvent(
                    "cta_button",
                    "eSIM",
                    "eSIM installation failed",
                    "Click Retry",
                    listOf(GaEventParam("eSIM_type", buildFirebaseESimType(info, currentToken))),
                    if (info.isP2E()) "Convert eSIM | Installation" else "Transfer eSIM | Installation"
                )
            }
            // The reset happens before onInstallClick so the screen is back in its loading state
            // when installation restarts.
            resetInstallState()
            requireNavigator().onInstallClick()
            return
        }
        if (manualInstallation.value == true) {
            val info = simInfo.value
            if (info != null) {
                AnalyticsEvents.logParamsEvent(
                    "cta_button",
                    "eSIM",
                    "I have installed eSIM manually",
                    "Manual Installation",
                    listOf(GaEventParam("eSIM_type", buildFirebaseESimType(info, currentToken))),
                    if (info.isP2E()) "Convert eSIM | Installation" else "Transfer eSIM | Installation"
                )
            }
            // The installed flag is set and persisted before leaving for home.
            markInstalled()
            requireNavigator().navigateToHome()
            return
        }
        // Installation completed
        val info = simInfo.value
        if (info != null) {
            // Unlike the other events, the category here depends on the type, eSIM_convert or
            // eSIM_transfer; the last argument picks Convert or Transfer by isP2E.
            AnalyticsEvents.logParamsEvent(
                "cta_button",
                if (info.isP2E()) "eSIM_convert" else "eSIM_transfer",
                "Done",
                "Installation successful",
                listOf(GaEventParam("eSIM_type", buildFirebaseESimType(info, currentToken))),
                if (info.isP2E()) "Convert eSIM | Installation" else "Transfer eSIM | Installation"
            )
        }
        requireNavigator().navigateToHome()
    }

    /**
     * When issueFlag is true the click requests the manual guide. Otherwise it logs the event and
     * opens help.
     */
    fun onSecondaryClick(view: View) {
        if (issueFlag.value == true) {
            val info = simInfo.value
            if (info != null) {
                val eSimTypeValue = buildFirebaseESimType(info, currentToken)
                AnalyticsEvents.logParamsEvent(
                    "cta_button",
                    "eSIM",
                    "eSIM installation failed",
                    "Click Install Manually",
                    listOf(GaEventParam("eSIM_type", eSimTypeValue)),
                    if (info.isP2E()) "Convert eSIM | Installation" else "Transfer eSIM | Installation"
                )
            }
            // Send manual guide flow
            val currentInfo = simInfo.value
            // Missing SimInfo fields become empty strings; the request type is a fixed constant.
            val request = SendESimManualInstallationGuideRequest(
                eSimRegId = currentInfo?.getESimRegId() ?: "",
                deviceId = currentInfo?.deviceId ?: "",
                requestType = "REQUEST_ACT_CD_QR_EMAIL"
            )
            // With no token the request is not sent and the screen stays as it is. On success
            // InstallCompleteCallback switches to the manual-installation state.
            currentToken?.let { token ->
                launchBodylessGatewayUseCase(
                    application,
                    SendManualGuideUseCase(dataManager, token, "", request),
                    InstallCompleteCallback()
                )
            }
            // Returning here keeps the guide request from also navigating to help.
            return
        }
        val info = simInfo.value
        if (info != null) {
            AnalyticsEvents.logParamsEvent(
                "cta_button",
                "eSIM",
                "I still have issue",
                "Manual Installation",
                listOf(GaEventParam("eSIM_type", buildFirebaseESimType(info, currentToken))),
                if (info.isP2E()) "Convert eSIM | Installation" else "Transfer eSIM | Installation"
            )
        }
        requireNavigator().navigateToHelp()
    }

    /**
     * Must be called before any click handler or navigator access runs.
     */
    fun setNavigator(t: PostpaidPlanItemNavigator) {
        this.installNavigator = t
    }

    fun incrementPendingCount() {
        pendingCount.value = (pendingCount.value ?: 0) + 1
    }

    fun decrementPendingCount() {
        // There is no lower bound, so calling this more times than incrementPendingCount drives
        // the count below zero.
        pendingCount.value = (pendingCount.value ?: 0) - 1
    }

    /**
     * Returns silently if there is no token, no SimInfo, or an empty or null registration list.
     * Only the first registration is reported, and success is sent as isInstalled.
     */
    fun submitInstallationUpdate(success: Boolean) {
        val token = currentToken ?: return
        val info = simInfo.value ?: return
        val registration = info.eSimRegistrationResponse?.eSimRegistration?.firstOrNull() ?: return
        launchBodylessGatewayWithErrors(
            application,
            ESimUpdateUseCase(
                token,
                dataManager,
                "",
                ESimUpdateRequest(
                    status = registration.eSimStatus,
                    eSimRegId = registration.eSimRegId,
                    deviceId = getOrCreateDeviceId(application),
                    idType = registration.idType ?: "",
                    idValue = registration.idValue ?: "",
                    type = "INSTALLATION",
                    isInstalled = success
                )
            ),
            ESimUpdateCallback()
        )
    }

    // Switches to the manual installation screen once the guide has been sent.
    inner class InstallCompleteCallback : ErrorPresenter(this@ESimInstallViewModel, pendingCount) {
        override fun onSuccess() {
            showManualInstallation()
        }
    }

    /**
     * The outcome reaches updateResult only through ViewModelPresenter; the overrides below have
     * empty bodies, so this class takes no further action on success, error or violation.
     */
    inner class ESimUpdateCallback : ViewModelPresenter<ESimUpdateResponse>(this@ESimInstallViewModel, updateResult) {
        override fun onSuccess(model: ESimUpdateResponse) {
            onUpdateSuccess(model)
        }

        fun onUpdateSuccess(data: ESimUpdateResponse) {
        }

        override fun onError(error: Exception) {
        }

        override fun showApiViolation(violation: ApiViolation) {
        }
    }

    /**
     * Returns null until one of the token callbacks has run.
     */
    fun getToken(): MicroserviceToken? = currentToken

    /**
     * Mark the current SIM operation as successfully installed and persist the change.
     */
    fun markInstalled() {
        // The flag is set on the in-memory SimInfo even when no token exists; it is persisted only
        // when a token is present.
        val info = simInfo.value ?: return
        info.isSuccessfullyInstalled = true
        val token = currentToken ?: return
        updateSimInfos(application, token, arrayListOf(info))
        // Refresh cached info
        loadSimInfo(token)
    }
}
