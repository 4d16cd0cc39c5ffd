/*
 * Shows the Fnf contact list and acts as the FnfView for FnfViewModel, registering itself when the
 * view is created. Each view creation requests READ_CONTACTS, and a grant has the view model call
 * showDialogForSelected. Deletion runs in order: showSettings tracks the action, records the
 * chosen entry and shows a confirm prompt; onDialogPositive passes that entry to deleteFnfContact,
 * while onDialogNegative only tracks the cancel. showFnfDialog bundles its arguments with the view
 * model's ratePlanId into FnfExtras to open the add screen.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix.fnf

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.base.WhiteStatusBindingFragment
import app.ui.binding.ListScreenBinding2
import fnf.FnfItem
import fnf.FnfView
import fnf.FnfViewModel
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.Fnf
import my.com.selmezo.hotlink.model.FnfExtras
import my.com.selmezo.hotlink.model.FnfMsisdnKV
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R

class FnfFragment : WhiteStatusBindingFragment<ListScreenBinding2, FnfViewModel>(), FnfView {

    val fnfViewModel: FnfViewModel by viewModel<FnfViewModel>()
    private val deleteContactDialogTag = "dialogDeleteContact"
    /**
     * Set by showSettings and read by onDialogPositive; it is not cleared afterwards, so it holds
     * the last entry offered for deletion.
     */
    private var selectedContact: FnfMsisdnKV? = null
    override fun getLayoutId(): Int = R.layout.fragment_fnf

    override fun isBottomBarVisible(): Boolean = false

    override fun provideViewModel(): FnfViewModel = fnfViewModel

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    /**
     * Opens the device contact named by lookUpKey through the contacts lookup URI; nothing starts
     * while detached.
     */
    override fun showMessage(lookUpKey: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.withAppendedPath(
            ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookUpKey)

        try {
            context?.startActivity(intent)
        } catch (e: ActivityNotFoundException){
            // no app can show the contact
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fnfViewModel.fnfNavigator = this
        // Runs on every view creation, not only the first, so showDialogForSelected can fire again
        // each time.
        contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }


    fun onBackPressedHandled(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Declared below onViewCreated but initialized at construction, so it is registered before
     * onViewCreated launches it.
     */
    private val contactsPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            fnfViewModel.showDialogForSelected()
        }
    }

    override fun onDialogNegative(dialogTag: String) {
        if (dialogTag == deleteContactDialogTag) {
            fnfViewModel.trackDeleteCancel()
        }
    }

    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == deleteContactDialogTag) {
            selectedContact?.let { fnfViewModel.deleteFnfContact(it) }
        }
    }

    override fun showProgress() {
        // The view model's showProgress call leaves this screen instead of showing progress.
        findNavController().navigateUp()
    }

    override fun isLoading(): Boolean {
        // A null deleteEnabled counts as true.
        return fnfViewModel.deleteEnabled.value ?: true
    }

    override fun hideProgress() {
        // Stops the refreshLayout spinner.
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Stores the entry before the prompt shows, so a later positive answer deletes this entry; the
     * prompt text formats the entry's value into the confirm message.
     */
    override fun showSettings(fnfItem: FnfItem) {
        fnfViewModel.trackDeleteContact()
        selectedContact = fnfItem.fnfMsisdnKV
        context?.run {
            dialogLauncher.showPrompt(
                "",
                getString(R.string.fnf_delete_confirm_message, fnfItem.fnfMsisdnKV.value),
                getString(android.R.string.cancel),
                getString(R.string.fnf_delete_action),
                deleteContactDialogTag
            )
        }
    }

    override fun showFnfDialog(
        fnf: Fnf,
        activityCode: String?,
        activityName: String?,
        title: String,
        content: String
    ) {
        // ratePlanId is read from the view model at navigation time, alongside the values passed
        // in.
        findNavController().navigate(Directions.actionGlobalFnfAddFragment(
                FnfExtras(fnf, activityCode, activityName, title, content,
                    fnfViewModel.ratePlanId))
        )
    }


}
