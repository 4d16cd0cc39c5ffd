/*
 * Loads one bill statement's PDF and lets the user re-save or share it. loadStatement picks a path
 * by billSource: source 1 requests a URL that lands in pdfPath, and source 2 requests Base64
 * content that savePdf decodes to a file and posts to pdfFile. Both paths need the postpaid token
 * stored by onPostpaidToken, and without it loadStatement sends no request. savePdf sets
 * savedFile, pdfBytes and filePath, which onAction and onShareClick read later.
 */
package app.bills.pdf

import android.app.Application
import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.FeedbackManager
import app.binding.adapters.launchLegacyUseCase
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ResultPresenter
import app.callback2.TokenPresenter
import app.preferences.getExternalFilesPath
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.BillsStatementsPdfResponse
import my.com.selmezo.hotlink.model.BillsStatementsResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {
    val visibility = MutableLiveData(0)
    override lateinit var navigator: LandingPageQuickLinkItemNavigator
    val pdfFile = MutableLiveData<File>()
    /**
     * Set by savePdf; while it is null, onAction and onShareClick do nothing.
     */
    private var savedFile: File? = null
    /**
     * Kept so onAction can write the same decoded bytes again without fetching them.
     */
    private var pdfBytes: ByteArray? = null
    val pdfPath: MutableLiveData<String> = MutableLiveData("")
    private var billNumber: String = ""
    private var fileExtension: String = ".pdf"
    private var filePath = ""
    private var token: MicroserviceToken? = null

    override fun getBaseNavigator(): LandingPageQuickLinkItemNavigator = navigator

    fun onCloseClick(view: View) {
        navigator.navigateBack()
    }

    // Decodes the Base64 document and stores it under the bill number.
    private fun savePdf(pdfBase64: String) {
        try {
            // With base path P and bill number 123 the file is P + "123.pdf"; no separator is
            // added here.
            filePath = getExternalFilesPath(application) + billNumber + fileExtension

            savedFile = File(filePath)
            pdfBytes = Base64.decode(pdfBase64, Base64.DEFAULT)

            // With append set to false, any earlier file for the same bill is truncated and
            // overwritten.
            val  os = FileOutputStream(savedFile, false)
            os.write(pdfBytes)

            os.flush()
            os.close()

            // Posted only after the write and close succeed, because an IOException jumps to the
            // catch and shows errorSavingFile.
            pdfFile.value = savedFile
        } catch (e: IOException) {
            navigator.showMessage(application.getString(ResourceIdsPrimary2.errorSavingFile))
        }
    }

    fun onAction(view: View) {
        if (savedFile != null) {
            try {
                // Rewrites the stored bytes to the same path and then toasts that path; use closes
                // the stream even if the write throws.
                FileOutputStream(savedFile, false).use { os ->
                    os.write(pdfBytes)

                    os.flush()
                }

                Toast.makeText(application, filePath, Toast.LENGTH_LONG).show()
            } catch (e: IOException) {
                navigator.showMessage(application.getString(ResourceIdsPrimary2.errorSavingFile))
            }
        }
    }

    /**
     * statementId here is the bill number taken from loadStatement.
     */
    private fun fetchPdfUrl(token: MicroserviceToken, statementId: String) {
        launchMicroserviceTokenWithTiming(
            viewModel = this,
            context = application,
            useCase = MicroserviceStatementUseCase(dataManager, token, statementId),
            callback = PdfUrlCallback(token)
        )
    }

    private fun fetchLegacyPdf(token: MicroserviceToken, statementId: String) {
        launchLegacyUseCase(
            viewModel = this,
            context = application,
            useCase = LegacyStatementUseCase(dataManager, token, statementId),
            callback = PdfDataCallback()
        )
    }

    /**
     * Receives the Base64 document as a String; coded API errors go to showError, and other
     * exceptions show a generic load-failure message.
     */
    inner class PdfDataCallback : ResultPresenter<String>(navigator, visibility) {
        override fun onResult(data: String) {
            savePdf(data)
        }

        override fun onError(code: Int, error: String) {
            navigator.showError(code, error)
        }

        override fun onError(e: Exception) {
            navigator.showMessage(application.getString(ResourceIdsPrimary2.errorLoadingPdf))
        }
    }

    /**
     * Microservice statements return a URL rather than bytes, so only pdfPath is updated.
     */
    inner class PdfUrlCallback(token: MicroserviceToken) : TokenPresenter<BillsStatementsPdfResponse>(this@PdfViewModel, token, visibility) {
        override fun onSuccess(data: BillsStatementsPdfResponse) {
            pdfPath.setValue(data.url)
        }

        // Failures leave the URL unchanged.
        override fun onError(e: Exception) {
        }

        override fun onApiViolation(apiViolation: ApiViolation) {
        }
    }

    override fun onPrepaidToken(token: MicroserviceToken) = Unit

    /**
     * Only the postpaid token is kept and prepaid tokens are ignored, so statements load only
     * after this call.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
    }

    fun onShareClick(view: View) {
        val file = savedFile
        if (file != null) {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app, or getUriForFile throws.
            val contentUri = FileProvider.getUriForFile(application, application.applicationContext.packageName + ".provider", file)
            Intent().apply {
                action = Intent.ACTION_SEND
                // Lets the receiving app read the content URI without being given the raw file
                // path.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, contentUri)
            }.also {
                navigator.startActivity(it)
            }
        }
    }

    fun loadStatement(statement: BillsStatementsResponse.Bills) {
        (navigator as? Fragment)?.activity?.let {
            checkLoggedInState(it)
        }
        // Stored before fetching because savePdf names the file after it.
        billNumber = statement.billNumber.toString()
        // Bill source 1 is served by the microservice, 2 by the legacy endpoint.
        token?.let {
            // Any other source value sends no request.
            when (statement.billSource) {
                1 -> fetchPdfUrl(it, billNumber)
                2 -> fetchLegacyPdf(it, billNumber)
                else -> Unit
            }
        }
    }

    fun openStatementsPage() {
        // Tracking is skipped until a postpaid token has arrived.
        token?.let { FeedbackManager().trackDownloadBill(application, it) }
    }
}
