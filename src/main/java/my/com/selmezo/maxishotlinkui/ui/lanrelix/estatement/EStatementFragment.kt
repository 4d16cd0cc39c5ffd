/*
 * Lists e-statements, passes a chosen one on to the Tac screen and opens downloaded PDFs.
 * onViewCreated registers the fragment with the view model as its navigator. A click stores the
 * item in selectedItem before the view model hears of it, so navigateToTac can later put that item
 * into the bundle. openPdf hands the URI to an external viewer and shows a message dialog when no
 * app can open it. registerWithActivity asks the host activity for storage permission, with this
 * fragment as the listener.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix.estatement

import androidx.core.os.bundleOf
import my.com.selmezo.hotlink.R
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import app.base.WhiteStatusBindingFragment
import app.ui.binding.ImageButtonBinding2
import app.estatement.EStatementNavigator
import app.estatement.EStatementViewModel
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.EStatementItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources2.ResourceIdsPrimary2
import resources.WriteExternalStorageListener

class EStatementFragment : WhiteStatusBindingFragment<ImageButtonBinding2, EStatementViewModel>(),
    EStatementNavigator, WriteExternalStorageListener {
    private val viewModel by viewModel<EStatementViewModel>()
    override fun provideViewModel(): EStatementViewModel = viewModel

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_estatement

    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    /**
     * Pops the back stack and returns true to mark the back press as consumed.
     */
    fun handleBackPress(): Boolean {
        onBackPressed()
        return true
    }

    override fun isBottomBarVisible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setEStatementNavigator(this)
    }

    override fun onRetryClicked() {
        viewModel.downloadStatement()
    }

    override fun onItemClicked(eStatementItem: EStatementItem) {
        // Stored before selectStatement, so any navigation the view model triggers from that call
        // already sees the item.
        selectedItem = eStatementItem
        viewModel.selectStatement(eStatementItem)
    }

    /**
     * The statement last clicked, which the code screen verifies before its PDF is fetched.
     */
    private var selectedItem: EStatementItem? = null

    override fun navigateToTac() {
        // The item travels under the key "eStatementItem", and if nothing was clicked yet the
        // value passed is null.
        findNavController().navigate(R.id.eStatementTacFragment, bundleOf("eStatementItem" to selectedItem))
    }

    override fun openPdf(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // NO_HISTORY drops the viewer from the task once the user leaves it, and the read
                // grant lets the viewer open the URI.
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(intent)
        } catch (activityNotFound: ActivityNotFoundException) {
            // Reached when no installed app handles "application/pdf".
            showNoActivityDialog()
        }
    }

    override fun registerWithActivity() {
        (activity as? RevampMainActivity)?.requestWriteStoragePermission(this)
    }

    /**
     * These tags let dialog callbacks tell the two message dialogs apart.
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
}
