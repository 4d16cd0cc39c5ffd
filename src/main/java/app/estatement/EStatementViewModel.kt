/*
 * Drives the e-statement list screen. A prepaid token starts the statement list request, and its
 * result fills the statements LiveData. Selecting an item records it and, when external storage is
 * mounted, moves to the TAC screen. Downloading posts an empty TAC with the selected item's dates,
 * then writes the response text to a PDF and opens it. setEStatementNavigator must be called
 * before any path that reaches the navigator.
 */
package app.estatement

import android.app.Application
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenPresenter
import app.preferences.getExternalFilesPath
import app.preferences.isExternalStorageMounted
import app.preferences.writeBase64ToFile
import app.resources2.ResourceIdsPrimary2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import my.com.selmezo.hotlink.model.EStatementItem
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostEStatementTacRequest
import java.io.File
import java.io.IOException

class EStatementViewModel(context: Application, dataManager: ApiFacade) :
        BaseViewModel(context, dataManager) {

    /**
     * Set only by onPrepaidToken; postpaid users never get one, so downloadPdf does nothing for
     * them.
     */
    private var token: MicroserviceToken? = null
    private val statements = MutableLiveData<List<EStatementItem>>()
    /**
     * Read by downloadPdf, which uses the latest selection; with no selection yet, a download
     * silently does nothing.
     */
    private val selectedItem = MutableLiveData<EStatementItem>()
    private lateinit var eStatementNavigator: EStatementNavigator
    private val loadingState = MutableLiveData<Int>(0)

    fun getStatements(): MutableLiveData<List<EStatementItem>> = statements

    fun getEStatementNavigator(): EStatementNavigator = eStatementNavigator

    fun getLoadingState(): MutableLiveData<Int> = loadingState

    override fun onPostpaidToken(token: MicroserviceToken) {}

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        // The token is stored before the request starts, so a later download can reuse it.
        this.launchMicroserviceTokenWithTiming(application, StatementsUseCase(dataManager, token), StatementsCallback(token))
    }

    override val navigator: EStatementNavigator get() = getEStatementNavigator()

    fun openPdf(file: File) {
        getEStatementNavigator().openPdf(
                FileProvider.getUriForFile(application,
                    "my.com.selmezo.hotlink.production.provider",
                    file)
        )
    }

    fun onBackClicked(v: View) {
        getEStatementNavigator().onBackPressed()
    }

    fun selectStatement(eStatementItem: EStatementItem) {
        selectedItem.value = eStatementItem
        // The item is recorded even when storage is missing, so a later download still uses it.
        if (!isExternalStorageMounted()) {
            getEStatementNavigator().showMessage(
                    application.getString(ResourceIdsPrimary2.atlas_error_storage)
            )
        } else {
            getEStatementNavigator().navigateToTac()
        }

    }

    fun downloadStatement() {
        try {
            // Uses the same path and file name as the TAC screen, so both screens write to one
            // file.
            val file = File(getExternalFilesPath(application) + "estatement.pdf")
            // An existing file is reused, and createNewFile is tried only when the file is absent.
            // A false result and an IOException both give the file-create message, and only the
            // IOException is sent to Crashlytics.
            if (file.exists() || file.createNewFile()) {
                downloadPdf(file)
            } else {
                getEStatementNavigator().showMessage(
                        application.getString(ResourceIdsPrimary2.atlas_error_file_create)
                )
            }
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            getEStatementNavigator().showMessage(
                    application.getString(ResourceIdsPrimary2.atlas_error_file_create)
            )
        }
    }

    fun downloadPdf(file: File) {
        // Needs both a token and a selected item; the request pairs an empty TAC with that item's
        // start and end dates, and PdfCallback receives the file to fill.
        token?.let { token ->
            selectedItem.value?.let { eStatementItem ->
                this.launchMicroserviceTokenWithTiming(
                        application,
                        PostTacUseCase(dataManager, token,
                                PostEStatementTacRequest(
                                        tac = "",
                                        startDate = eStatementItem.startDate,
                                        endDate = eStatementItem.endDate
                                )
                        ),
                        PdfCallback(file, token)
                )
            }
        }

    }

    fun setEStatementNavigator(eStatementNavigator: EStatementNavigator) {
        this.eStatementNavigator = eStatementNavigator
    }

    inner class PdfCallback(private val file: File, override var token: MicroserviceToken) :
            TokenPresenter<String>(this@EStatementViewModel,
                    token, loadingState
            ) {

        override fun onSuccess(data: String) {
            writePdf(data)
        }

        override fun onError(e: Exception) {
            getEStatementNavigator().showMessage(
                    application.getString(ResourceIdsPrimary2.atlas_error_internet)
            )
        }

        /**
         * The response's UTF-8 bytes are passed to writeBase64ToFile. The PDF is opened only when
         * that write does not throw; an IOException shows the file-write message instead.
         */
        fun writePdf(data: String) {
            try {

                val byteArray = data.toByteArray(Charsets.UTF_8)
                byteArray.writeBase64ToFile(file)
                openPdf(file)
            } catch (e: IOException) {
                getEStatementNavigator().showMessage(
                        application.getString(ResourceIdsPrimary2.atlas_error_file_write)
                )
            }
        }
    }

    inner class StatementsCallback(override var token: MicroserviceToken) :
            TokenPresenter<List<EStatementItem>>(this@EStatementViewModel,
                    token, loadingState
            ) {

        override fun onSuccess(data: List<EStatementItem>) {
            saveStatements(data)
        }

        /**
         * A failed list request shows the internet message and leaves statements unchanged.
         */
        override fun onError(e: Exception) {
            getEStatementNavigator().showMessage(
                    application.getString(ResourceIdsPrimary2.atlas_error_internet)
            )
        }

        /**
         * Replaces the whole list; an empty answer gives an empty list rather than null.
         */
        fun saveStatements(data: List<EStatementItem>) {
            statements.value = data
        }
    }

}
