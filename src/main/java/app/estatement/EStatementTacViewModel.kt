/*
 * Drives the e-statement TAC screen: it holds the chosen item, the TAC text bound to the input,
 * and a prepaid token, and turns clicks into network calls. Submitting checks the TAC locally and
 * passes it to the navigator. Downloading posts the TAC with the item's date range, then writes
 * the returned text to a PDF file and opens it. Resending first fetches the credit balance, then
 * requests a TAC whose answer is written back into the input. bind, or both setters, must run
 * before anything reads the item or navigator.
 */
package app.estatement

import android.app.Application
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import app.creditbalance.CreditBalanceUseCase as BalanceUseCase
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.TacSubmitListener
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.TokenPresenter
import app.preferences.getExternalFilesPath
import app.preferences.isExternalStorageMounted
import app.preferences.writeBase64ToFile
import app.resources2.ResourceIdsPrimary2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.EStatementItem
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostEStatementTacRequest
import my.com.selmezo.hotlink.network.ApiViolation
import java.io.File
import java.io.IOException

class EStatementTacViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager), TacSubmitListener {
    /**
     * Set only by onPrepaidToken; while it is null, the download and resend paths do nothing and
     * show no message.
     */
    private var token: MicroserviceToken? = null
    /**
     * Progress for the PDF request only; the TAC and balance requests report into loadingState
     * instead.
     */
    private val downloadState = MutableLiveData<Int>(0)
    private val loadingState = MutableLiveData<Int>(0)
    /**
     * lateinit: reading it before bind or setEStatementItem throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var estatementItem: EStatementItem
    private lateinit var estatementTacNavigator: EStatementTacNavigator
    /**
     * Bound to the TAC field; it starts empty and is filled either from the item in bind or from a
     * resend answer in TacCallback.
     */
    private val tacText = MutableLiveData<String>("")

    fun getEStatementItem(): EStatementItem = estatementItem

    fun getEStatementTacNavigator(): EStatementTacNavigator = estatementTacNavigator

    fun getLoadingState(): MutableLiveData<Int> = loadingState

    fun getDownloadState(): MutableLiveData<Int> = downloadState

    fun getTacText(): MutableLiveData<String> = tacText

    /**
     * Postpaid tokens are ignored, so token stays null for postpaid users.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {}

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
    }

    override val navigator: EStatementTacNavigator get() = getEStatementTacNavigator()

    override fun submitTac(tac: String) {
        // The checks run in order: a TAC of 5 or 7 characters gets the length message even when
        // storage is missing. Only a 6-character TAC with mounted storage reaches onTacVerified.
        // Length counts characters, not digits, so "12ab56" passes.
        when {
            tac.length != 6 -> getEStatementTacNavigator().showMessage(
                    application.getString(ResourceIdsPrimary2.atlas_error_tac_is_not_6_digits)
            )
            !isExternalStorageMounted() -> getEStatementTacNavigator().showMessage(
                    application.getString(ResourceIdsPrimary2.atlas_error_storage)
            )
            else -> getEStatementTacNavigator().onTacVerified(tac)
        }
    }

    /**
     * The URI comes from a FileProvider under a fixed authority, which must match a provider
     * declared for the app, or getUriForFile throws.
     */
    fun openPdf(file: File) {
        getEStatementTacNavigator().openPdf(
                FileProvider.getUriForFile(application,
                "my.com.selmezo.hotlink.production.provider",
                file)
        )
    }

    fun onBackClicked(v: View) {
        getEStatementTacNavigator().onBackPressed()
    }

    fun setEStatementItem(eStatementItem: EStatementItem) {
        this.estatementItem = eStatementItem
    }

    fun setEStatementTacNavigator(eStatementTacNavigator: EStatementTacNavigator) {
        this.estatementTacNavigator = eStatementTacNavigator
    }

    fun bind(eStatementItem: EStatementItem, eStatementTacNavigator: EStatementTacNavigator) {
        setEStatementItem(eStatementItem)
        setEStatementTacNavigator(eStatementTacNavigator)
        // A null or empty TAC on the item leaves the current text untouched.
        if (eStatementItem.tac?.isNotEmpty() == true) {
            tacText.value = eStatementItem.tac
        }
    }

    fun onSubmitClicked(v: View) {
        // Passes the current text as it is; empty text is included and then fails the length
        // check.
        tacText.value?.let { submitTac(it) }
    }

    fun verifyTacAndDownload(file: File) {
        // Needs both a token and non-null text; the request carries that text together with the
        // item's start and end dates.
        token?.let { token ->
            tacText.value?.let { tacText ->
                this.launchMicroserviceTokenWithTiming(
                        application,
                        PostTacUseCase(dataManager, token,
                                PostEStatementTacRequest(
                                        tac = tacText,
                                        startDate = getEStatementItem().startDate,
                                        endDate = getEStatementItem().endDate
                                )
                        ),
                        PdfCallback(file, token)
                )
            }
        }
    }

    fun downloadPdf() {
        try {
        // Every download uses the same file name, so an existing file is reused rather than a new
        // one being made.
        val file = File(getExternalFilesPath(application) + "estatement.pdf")
            // createNewFile is tried only when the file is absent. A false result and an
            // IOException both lead to the file-create message, and only the IOException is
            // recorded in Crashlytics.
            if (file.exists() || file.createNewFile()) {
                verifyTacAndDownload(file)
            } else {
                getEStatementTacNavigator().showMessage(
                        application.getString(ResourceIdsPrimary2.atlas_error_file_create)
                )
            }
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            getEStatementTacNavigator().showMessage(
                    application.getString(ResourceIdsPrimary2.atlas_error_file_create)
            )
        }

    }

    fun onResendTacClicked(v: View) {
        // Resend takes two requests: the balance call comes first, and then BalanceCallback starts
        // the TAC request with the rate plan id from its answer.
        token?.let { token ->
            this.launchMicroserviceTokenWithTiming(
                    application,
                    BalanceUseCase(dataManager, token),
                    BalanceCallback(token)
            )
        }
    }

    inner class PdfCallback(private val file: File, override var token: MicroserviceToken) :
            TokenPresenter<String>(this@EStatementTacViewModel,
                    token, downloadState
            ) {

        override fun onSuccess(data: String) {
            writePdf(data)
        }

        override fun onError(e: Exception) {
            getEStatementTacNavigator().showMessage(
                    application.getString(ResourceIdsPrimary2.atlas_error_internet)
            )
        }

        /**
         * The response string's UTF-8 bytes go to writeBase64ToFile for the file, and the PDF is
         * opened only if that write did not throw an IOException.
         */
        fun writePdf(data: String) {
            try {
                val byteArray = data.toByteArray(Charsets.UTF_8)
                byteArray.writeBase64ToFile(file)
                openPdf(file)
            } catch (e: IOException) {
                getEStatementTacNavigator().showMessage(
                        application.getString(ResourceIdsPrimary2.atlas_error_file_write)
                )
            }
        }
    }

    inner class TacCallback(override var token: MicroserviceToken) :
            TokenPresenter<String>(this@EStatementTacViewModel, token, loadingState) {

        override fun onSuccess(data: String) {
            saveTac(data)
        }

        /**
         * Violations flagged as a TAC re-attempt are swallowed; any other violation gets the
         * default handling.
         */
        override fun showApiViolation(apiViolation: ApiViolation) {
            if (!apiViolation.isTacReAttempt)
                super.showApiViolation(apiViolation)
        }

        fun saveTac(tac: String?) {
            tac?.let {
                tacText.value = tac
            }
        }
    }

    inner class BalanceCallback(token: MicroserviceToken) : ContextTokenPresenter(
            this@EStatementTacViewModel.application, token, this@EStatementTacViewModel, loadingState) {
        /**
         * Runs once the balance arrives; the follow-up TAC request reuses this callback's token
         * and reports through TacCallback into loadingState.
         */
        override fun onCreditBalance(data: CreditBalance) {
            this@EStatementTacViewModel.launchMicroserviceTokenWithTiming(
                    context,
                    CreditBalanceUseCase(dataManager, token, data.getRatePlanId()),
                    TacCallback(token)
            )
        }
    }

}
