/*
 * Backs the report-issue form: LiveData fields hold the user's inputs, the token callbacks fill in
 * the reporter's number, email and name, and updateSubmitEnabled recomputes whether the form may
 * be sent. On submit, the inputs, the chosen date and time, the device model and the stored msisdn
 * are packed as labelled description attributes into a ReportIssueRequest, which runs through
 * ReportIssueUseCase with the saved token. Results come back through two inner TokenPresenter
 * callbacks that share the reportIssueLoading LiveData and pass either a new case id or a cases
 * URL to the navigator. A token must have arrived before either network path does anything, and
 * the navigator must be assigned before any click handler runs.
 */
package reportissue

import android.app.Application
import android.os.Build
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.callback2.TokenPresenter
import app.binding.adapters.ApiFacade
import app.binding.adapters.DateUtils
import core.InputValidator
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.location.getFilterLabels
import app.location.getSocialAppNames
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ReportIssueCasesUrlResponse
import my.com.selmezo.hotlink.model.ReportIssueRequest
import my.com.selmezo.hotlink.model.ReportIssueResponse
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import app.elritix.SessionAware
import lorvizo.DataManagerTokenUseCase
import java.util.Calendar

class ReportIssueViewModel internal constructor(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager), SessionAware {

    /**
     * Null until onPrepaidToken or onPostpaidToken runs; both network paths check it and skip the
     * call while it is null.
     */
    private var token: MicroserviceToken? = null

    /**
     * Being lateinit, reading it before assignment throws, so every click handler depends on the
     * screen setting it first.
     */
    override lateinit var navigator: ReportIssueNavigator

    /**
     * Yes/no answers that start as yes; onSubmitClick sends them as "Y" or "N".
     */
    private val optionA: MutableLiveData<Boolean?> = MutableLiveData(true)
    private val optionB: MutableLiveData<Boolean?> = MutableLiveData(true)
    private val otherDetails: MutableLiveData<String?> = MutableLiveData<String?>("")
    private val feedback: MutableLiveData<String?> = MutableLiveData<String?>("")
    private val mobileNumber: MutableLiveData<String?> = MutableLiveData<String?>("")
    private val email: MutableLiveData<String?> = MutableLiveData<String?>("")
    /**
     * Changes only when updateSubmitEnabled runs, not on each field edit.
     */
    private val isSubmitEnabled: MutableLiveData<Boolean?> = MutableLiveData(false)
    private val notes: MutableLiveData<String?> = MutableLiveData<String?>("")
    /**
     * Both lists are read once when the view model is built and are not changed afterwards.
     */
    private val issueCategories: List<String?> = getFilterLabels(context)
    private val name: MutableLiveData<String?> = MutableLiveData<String?>("")
    private val issueTypes: List<String?> = getSocialAppNames(context)
    private val issueType: MutableLiveData<String?> = MutableLiveData<String?>("")
    /**
     * True when the chosen type matches the localised other option, ignoring case; it decides
     * whether otherIssueText is required and which text goes into the "App" entry.
     */
    private val isOtherIssue: LiveData<Boolean> = issueType.map({ type: String? ->
        isOtherOption(
            context,
            type
        )
    })
    private val otherIssueText: MutableLiveData<String?> = MutableLiveData<String?>("")
    /**
     * The same instance is handed to both callbacks, so both requests report through one loading
     * value.
     */
    private val reportIssueLoading: MutableLiveData<Int?> = MutableLiveData(0)
    private val isSubmitting: MutableLiveData<Boolean?> = MutableLiveData(false)
    val dateText: MutableLiveData<String> = MutableLiveData("")
    val timeText: MutableLiveData<String> = MutableLiveData("")

    /**
     * Postpaid and prepaid tokens are handled identically.
     */
    override fun onPostpaidToken(microserviceToken: MicroserviceToken) {
        onPrepaidToken(microserviceToken)
    }

    // The reporter is the signed-in user: the line's number, email and name come from the token.
    override fun onPrepaidToken(microserviceToken: MicroserviceToken) {
        token = microserviceToken
        mobileNumber.value = microserviceToken.user.mainmsisdn
        email.value = microserviceToken.user.email
        name.value = microserviceToken.user.name
    }

    /**
     * Loads the cases URL through DataManagerTokenUseCase, and CasesUrlCallback passes the result
     * to the navigator; without a token it returns without a request.
     */
    private fun fetchCasesUrl() {
        if (token != null) {
            launchMicroserviceTokenWithTiming(
                this,
                application, DataManagerTokenUseCase(dataManager, token!!),
                CasesUrlCallback(token!!, reportIssueLoading)
            )
        }
    }

    /**
     * Example: if the other option string is "Other", the inputs "other" and "OTHER" give true,
     * while null or "" give false before any comparison.
     */
    private fun isOtherOption(context: Application, option: String?): Boolean {
        return !option.isNullOrEmpty() && option.equals(
            context.getString(
                ResourceIdsPrimary2.otherOption
            ), true
        )
    }

    fun onOptionBNoClick(view: View) {
        optionB.value = false
    }

    fun onOptionBYesClick(view: View) {
        optionB.value = true
    }

    fun onOptionANoClick(view: View) {
        optionA.value = false
    }

    fun onOptionAYesClick(view: View) {
        optionA.value = true
    }

    fun getIssueTypes(): List<String?> {
        return issueTypes
    }

    fun getSelectedDate(): Calendar? {
        return selectedDate
    }

    fun getSelectedTime(): Calendar? {
        return selectedTime
    }

    fun getOtherDetails(): MutableLiveData<String?> {
        return otherDetails
    }

    fun getOptionB(): MutableLiveData<Boolean?> {
        return optionB
    }

    fun getOptionA(): MutableLiveData<Boolean?> {
        return optionA
    }

    fun getFeedback(): MutableLiveData<String?> {
        return feedback
    }

    /**
     * Throws if navigator was never assigned, because reading an uninitialised lateinit property
     * fails.
     */
    fun requireNavigator(): ReportIssueNavigator {
        return navigator!!
    }

    fun getOtherIssueText(): MutableLiveData<String?> {
        return otherIssueText
    }

    fun getNotes(): MutableLiveData<String?> {
        return notes
    }

    fun getReportIssueLoading(): MutableLiveData<Int?> {
        return reportIssueLoading
    }

    fun getIssueType(): MutableLiveData<String?> {
        return issueType
    }

    fun getMobileNumber(): MutableLiveData<String?> {
        return mobileNumber
    }

    fun getName(): MutableLiveData<String?> {
        return name
    }

    fun getEmail(): MutableLiveData<String?> {
        return email
    }

    fun getIssueCategories(): List<String?> {
        return issueCategories
    }

    fun getIsOtherIssue(): LiveData<Boolean> {
        return isOtherIssue
    }

    fun getIsSubmitting(): MutableLiveData<Boolean?> {
        return isSubmitting
    }

    /**
     * A validation request from the base class runs the same submit-enabled check.
     */
    override fun updateValidation() = updateSubmitEnabled()

    /**
     * The checks run in order and the first one that fails disables submit. Example: with
     * feedback, number, email and name filled, a type that is not other, and otherDetails "abc",
     * submit is enabled only if InputValidator accepts "abc"; an empty otherDetails disables it on
     * every path.
     */
    fun updateSubmitEnabled() {
        if (feedback.value.isNullOrEmpty() || mobileNumber.value.isNullOrEmpty() || email.value.isNullOrEmpty() || name.value.isNullOrEmpty()) {
            isSubmitEnabled.setValue(false)
            return
        }

        // When other is chosen, the typed name of the issue is also required.
        if (isOtherIssue.value == true && otherIssueText.value.isNullOrEmpty()) {
            isSubmitEnabled.setValue(false)
            return
        }

        // Other details are mandatory here and must also pass InputValidator.
        if (!otherDetails.value.isNullOrEmpty()) {
            if (otherDetails.value?.let { InputValidator.isValid(it) } == true) isSubmitEnabled.setValue(true) else isSubmitEnabled.setValue(
                false
            )
        }else isSubmitEnabled.setValue(false)


    }

    fun getIsSubmitEnabled(): MutableLiveData<Boolean?> {
        return isSubmitEnabled
    }

    /**
     * Each link handler forwards straight to the navigator.
     */
    fun onCancelClick(view: View) {
        requireNavigator()?.close()
    }

    fun onHelpClick(view: View) {
        requireNavigator()?.openHelp()
    }

    fun onCallCenterClick(view: View) {
        requireNavigator()?.callCustomerService()
    }

    fun onChatClick(view: View) {
        requireNavigator()?.openChat()
    }

    /**
     * Builds and sends the report from the current field values; it does not run
     * updateSubmitEnabled itself.
     */
    fun onSubmitClick(view: View) {
        // While isSubmitting is true, a tap loads the cases URL instead of sending a new report.
        if (isSubmitting.value == true) {
            fetchCasesUrl()
            return
        }

        // Starts from now, then replaces year, month and day with the picked date, and hour and
        // minute; seconds stay current. With no date picked, today is kept; with no time picked,
        // the time becomes 00:00.
        val requestedCal = Calendar.getInstance()
        selectedDate?.let {
            requestedCal.set(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH))
        }
        requestedCal[Calendar.HOUR_OF_DAY] = selectedTime?.get(Calendar.HOUR_OF_DAY) ?: 0
        requestedCal.set(Calendar.MINUTE, selectedTime?.get(Calendar.MINUTE) ?: 0)

        // Example: a picked date of 5 March and a picked time of 14:30, submitted at 09:12:40 on 1
        // April, give 5 March 14:30:40, which DateUtils.formatDateTime then formats.
        val date = requestedCal.time
        val dateString = DateUtils.formatDateTime(date)

        // A null answer counts as no.
        val optionA = if (optionA.value == true) "Y" else "N"
        val optionB = if (optionB.value == true) "Y" else "N"

        // Identifies the device by manufacturer and model, joined with a space.
        val device = Build.MANUFACTURER + " " + Build.MODEL

        val context = application
        // The number sent is read from stored preferences under "msisdn", not from the token's
        // mainmsisdn that the form shows.
        val msisdn: String = PreferenceStore.getString2(context, "msisdn", "")!!

        // The "App" entry carries the typed name when other is chosen and the picked type
        // otherwise; a null value is sent as an empty string.
        val app2: String? = if (isOtherIssue.value == true)
            otherIssueText.value
        else
            issueType.value

// list of description
        val list = arrayListOf(
            ReportIssueRequest.DescriptionAttribute(context.getString(ResourceIdsPrimary2.msisdnLabel), msisdn),
            ReportIssueRequest.DescriptionAttribute(context.getString(ResourceIdsPrimary2.feedbackLabel), feedback.value ?: ""),
            ReportIssueRequest.DescriptionAttribute(context.getString(ResourceIdsPrimary2.dateTimeLabel), dateString),
            ReportIssueRequest.DescriptionAttribute(context.getString(ResourceIdsPrimary2.optionALabel), optionA),
            ReportIssueRequest.DescriptionAttribute(context.getString(ResourceIdsPrimary2.deviceLabel), device),
            ReportIssueRequest.DescriptionAttribute("App", app2 ?: ""),
            ReportIssueRequest.DescriptionAttribute(context.getString(ResourceIdsPrimary2.nameLabel), this.name.value ?: ""),
            ReportIssueRequest.DescriptionAttribute(context.getString(ResourceIdsPrimary2.otherDetailsLabel),
                if (otherDetails.value.isNullOrEmpty()) "" else (context.getString(ResourceIdsPrimary2.otherDetailsPrefix))
                        + otherDetails.value),
            ReportIssueRequest.DescriptionAttribute(context.getString(ResourceIdsPrimary2.optionBLabel), optionB),
            ReportIssueRequest.DescriptionAttribute(context.getString(ResourceIdsPrimary2.notesLabel), this.notes.value ?: "")
        )

        // Title, source, category and sub-category are fixed resource strings, and msisdn fills
        // two consecutive arguments.
        val reportIssueRequest = ReportIssueRequest(
            context.getString(ResourceIdsPrimary2.reportIssueTitle),
            msisdn, msisdn,
            context.getString(ResourceIdsPrimary2.reportIssueSource),
            context.getString(ResourceIdsPrimary2.reportIssueCategory),
            context.getString(ResourceIdsPrimary2.reportIssueSubCategory),
            list
        )

        // Without a token the method returns without sending anything.
        if (token != null) {
            launchMicroserviceTokenWithTiming(
                this,
                application, ReportIssueUseCase(dataManager, token!!, reportIssueRequest),
                ReportIssueCallback(token!!, reportIssueLoading)
            )
        }
    }

    /**
     * Stored as given; onSubmitClick reads both values when it builds the requested time, so a
     * later pick replaces an earlier one.
     */
    fun setSelectedDate(selectedDate: Calendar?) {
        this.selectedDate = selectedDate
    }

    fun setSelectedTime(selectedTime: Calendar?) {
        this.selectedTime = selectedTime
    }

    /**
     * Although they are declared after their first use, they are set to null at construction, so
     * both stay null until the setters run.
     */
    private var selectedDate: Calendar? = null
    private var selectedTime: Calendar? = null


    /**
     * Receives the create-case result; this view model and the loading LiveData are passed on to
     * TokenPresenter.
     */
    inner class ReportIssueCallback(
        override var token: MicroserviceToken,
        reportIssueLoading: MutableLiveData<Int?>
    ) :
        TokenPresenter<ReportIssueResponse>(
            this@ReportIssueViewModel,
            token, reportIssueLoading
        ) {
        override fun onSuccess(reportIssueResponse: ReportIssueResponse) {
            this.onCaseCreated(reportIssueResponse)
        }

        /**
         * Only the case id from the response reaches the navigator.
         */
        fun onCaseCreated(reportIssueResponse: ReportIssueResponse) {
            requireNavigator()?.onReportSubmitted(reportIssueResponse.caseId)
        }
    }

    /**
     * Follows the same pattern for the cases URL request started by fetchCasesUrl.
     */
    inner class CasesUrlCallback(
        override var token: MicroserviceToken,
        loading: MutableLiveData<Int?>
    ) : TokenPresenter<ReportIssueCasesUrlResponse>(
        this@ReportIssueViewModel,
        token, loading
    ) {
        override fun onSuccess(reportIssueCasesUrlResponse: ReportIssueCasesUrlResponse) {
            this.onCasesUrlLoaded(reportIssueCasesUrlResponse)
        }

        /**
         * Hands the returned URL to the navigator to open.
         */
        fun onCasesUrlLoaded(reportIssueCasesUrlResponse: ReportIssueCasesUrlResponse) {
            requireNavigator()?.openUrl(reportIssueCasesUrlResponse.url)
        }
    }

    // Labels of the help, call-centre and chat links under the form
    private val helpText = MutableLiveData(context.getString(app.resources2.R.string.need_help_description))
    private val callCenterText = MutableLiveData(context.getString(app.resources2.R.string.report_issue_call_center))
    private val chatText = MutableLiveData(context.getString(app.resources2.R.string.report_issue_chat))

    fun getHelpText(): MutableLiveData<String> = helpText

    fun getCallCenterText(): MutableLiveData<String> = callCenterText

    fun getChatText(): MutableLiveData<String> = chatText
}
