/*
 * Screen where the Tac for one e-statement is verified before its PDF is downloaded and opened.
 * The statement arrives through navigation arguments and, when present, is bound into the view
 * model along with this fragment as navigator. After onTacVerified the fragment asks the host
 * activity for storage permission, acting as the WriteExternalStorageListener. openPdf launches an
 * external viewer and then leaves this screen. The two dialog tags route the positive button
 * either to the app settings or back.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix.estatement

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.WhiteStatusBindingFragment
import app.ui.binding.FormBinding2
import app.estatement.EStatementTacFragmentArgs
import app.estatement.EStatementTacNavigator
import app.estatement.EStatementTacViewModel
import my.com.selmezo.hotlink.RevampMainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import resources.WriteExternalStorageListener
import app.binding.adapters.openAppSettings

class EStatementTacFragment : WhiteStatusBindingFragment<FormBinding2, EStatementTacViewModel>(),
    EStatementTacNavigator, WriteExternalStorageListener {
    private val viewModel by viewModel<EStatementTacViewModel>()
    override fun provideViewModel(): EStatementTacViewModel = viewModel

    /**
     * navArgs reads the arguments lazily, on first access in onViewCreated.
     */
    val argsViewModel by navArgs<EStatementTacFragmentArgs>()

    @LayoutRes
    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_estatement_tac

    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    fun handleBackPress(): Boolean {
        onBackPressed()
        return true
    }

    override fun isBottomBarVisible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null item skips binding, so the view model never receives this fragment as its
        // navigator.
        argsViewModel.eStatementItem?.let { viewModel.bind(it, this) }
    }

    /**
     * The request is made only when the host is a RevampMainActivity.
     */
    override fun onTacVerified(tac: String) {
        (activity as? RevampMainActivity)?.requestWriteStoragePermission(this)
    }

    // Asks the host activity for the storage permission, as onTacVerified does.
    override fun registerWithActivity() {
        (activity as? RevampMainActivity)?.requestWriteStoragePermission(this)
    }

    override fun onRetryClicked() {
        // Retry starts the PDF download again.
        viewModel.downloadPdf()
    }

    override fun openPdf(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(intent)
            // The pop comes after startActivity, so when no viewer exists the exception skips it
            // and the user stays here to see the dialog.
            findNavController().popBackStack()
        } catch (activityNotFound: ActivityNotFoundException) {
            showNoActivityDialog()
        }
    }

    /**
     * Same tag strings as the list screen uses.
     */
    private val writeStorageDeniedTag = "dialogWriteExternalStorageDenied"
    private val noActivityTag = "dialogPdfNoActivity"

    override fun showWriteStorageDeniedDialog() {
        dialogHelper.showMessageDialog(getString(ResourceIdsPrimary2.writeStorageDeniedTitle), getString(
            ResourceIdsPrimary2.writeStorageDeniedMessage), getString(android.R.string.ok), writeStorageDeniedTag)
    }

    private fun showNoActivityDialog() {
        dialogHelper.showMessageDialog(getString(ResourceIdsPrimary2.pdfNoActivityTitle),
            getString(ResourceIdsPrimary2.pdfNoActivityMessage), getString(android.R.string.ok), noActivityTag)
    }

    override  fun onDialogPositive(dialogTag: String) {
        if (dialogTag == writeStorageDeniedTag) {
            // context is null while detached, and then nothing opens.
            context?.openAppSettings()
        } else if (dialogTag == noActivityTag) {
            // Once the user dismisses the no-viewer message, the screen is left.
            findNavController().popBackStack()
        }
    }
}
