/*
 * Asks for the external-storage write permission before loading a bill statement through the view
 * model, and recovers when the user refuses. On view creation it reads the navigation arguments,
 * registers itself as the view model's navigator and checks the permission. On API level 33 and
 * above the check is skipped and the statement loads directly. A denial shows a prompt: its
 * positive answer opens app settings and sets a flag so onResume rechecks once on return, and its
 * negative answer dismisses. Every dismissal asks the view model to open the statements page.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.bill.pdf

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import app.base.BaseViewModelFragment
import app.ui.binding.PdfViewerBinding
import app.dialog.DialogListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.bills.pdf.PdfFragmentArgs
import app.bills.pdf.LandingPageQuickLinkItemNavigator
import app.bills.pdf.PdfViewModel
import resources.R
import app.binding.adapters.openAppSettings

class PdfFragment : BaseViewModelFragment<PdfViewerBinding, PdfViewModel>(), LandingPageQuickLinkItemNavigator, DialogListener {
    lateinit var pdfFragmentArgs: PdfFragmentArgs

    private val viewModel: PdfViewModel by viewModel()
    private val storagePermissionTag = "storagePermission"

    /**
     * Registered as a field initializer so the launcher exists before the fragment is started, as
     * the Activity Result API requires. The callback reads pdfFragmentArgs, which onViewCreated
     * sets before any launch can happen.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            viewModel.loadStatement(pdfFragmentArgs.jaltaNia)
        } else {
            showPermissionDeniedDialog()
        }
    }

    /**
     * Set only when the user is sent to app settings from the denial prompt, so the permission is
     * rechecked on the next resume rather than on every resume.
     */
    private var needsPermissionCheck = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_pdf
    }

    fun getSelf(): PdfFragment {
        return this
    }

    override fun provideViewModel(): PdfViewModel {
        return viewModel
    }

    override fun startActivity(intent: Intent) {
        context?.startActivity(intent)
    }

    override fun navigateBack() {
        dismiss()
    }

    override fun showError(code: Int, error: String) {
        showErrorWithCode(code, error)
    }

    override fun onDialogPositive(dialogTag: String) {
        // Only the storage prompt's tag opens settings; a positive answer from any other dialog
        // does nothing here.
        if (dialogTag == storagePermissionTag) {
            needsPermissionCheck = true
            context?.openAppSettings()
        }
    }

    override fun onDialogNegative(dialogTag: String) {
        navigateBack()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.openStatementsPage()
    }

    override fun onResume() {
        super.onResume()
        if (needsPermissionCheck) {
            // Cleared before rechecking, so a second denial shows the prompt again instead of
            // re-requesting on every later resume.
            needsPermissionCheck = false
            checkStoragePermission()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied into the lateinit field because the permission callback and
        // checkStoragePermission both read it. This assignment must run before the call below.
        val args: PdfFragmentArgs by navArgs()
        pdfFragmentArgs = args
        viewModel.navigator = this
        checkStoragePermission()
    }

    private fun checkStoragePermission() {
        // check storage permission
        val hasPermission = context?.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        when {
            // A null result from a detached context counts as not granted. For example, on SDK 30
            // with the permission denied, the permission is requested; on SDK 33 the statement
            // loads whatever the result.
            Build.VERSION.SDK_INT < 33 && (hasPermission == null || hasPermission != PackageManager.PERMISSION_GRANTED) -> requestStoragePermission()
            else -> viewModel.loadStatement(pdfFragmentArgs.jaltaNia)
        }
    }

    private fun showPermissionDeniedDialog() {
        dialogLauncher.showPrompt(getString(R.string.PDFOpeningCannotOpenTitle),
            getString(R.string.PDFOpeningCannotOpenBody),
            getString(R.string.PDFOpeningCannotOpenGoToSettings),
            getString(R.string.PDFOpeningCannotOpenCancel),
            storagePermissionTag)
    }

    private fun requestStoragePermission() {
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    companion object
}
