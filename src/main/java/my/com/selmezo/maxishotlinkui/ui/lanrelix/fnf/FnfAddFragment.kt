/*
 * Hosts the form for adding a contact to an Fnf list, driven by FnfAddViewModel, which it
 * initializes with the navigation extras and itself as the PagerView. The view model calls back
 * through the PagerView methods to show the success, error or no-slots dialog, or to start contact
 * picking. Picking runs in two steps: the picker result stores the chosen Uri, then a
 * READ_CONTACTS request follows, and only a grant reads the phone number into the view model's
 * contact input. onDialogNegative for the success or no-slots tag navigates up.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix.fnf

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.WhiteStatusBindingFragment
import app.ui.binding.BaseViewModelBinding
import fnf.FnfAddFragmentArgs
import fnf.FnfAddViewModel
import fnf.PagerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.createPickContactIntent
import app.preferences.getPhoneNumberFromContact
import resources.R
import app.util.safeStartActivity

class FnfAddFragment : WhiteStatusBindingFragment<BaseViewModelBinding, FnfAddViewModel>(), PagerView, ActivityResultCallback<ActivityResult> {

    // Contact picked by the user, read once the contacts permission is granted
    private var contactUri: Uri? = null
    val addViewModel: FnfAddViewModel by viewModel<FnfAddViewModel>()
    val extrasViewModel: FnfAddFragmentArgs by navArgs()
    private val noSlotsDialogTag = "dialogErrorNoSlots"
    private val addSuccessDialogTag = "dialogAddSuccess"
    /**
     * Registered in a property initializer so registration happens while the fragment is
     * constructed, as the Activity Result API requires; results arrive in onActivityResult below.
     */
    private val pickContactLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)
    /**
     * The permission result is the only path to loadPhoneNumber; on denial the picked contactUri
     * is kept but nothing is read.
     */
    private val contactsPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            contactUri?.let { loadPhoneNumber(it) }
        }
    }

    /**
     * Does nothing while detached (null context); otherwise it overwrites the view model's contact
     * input with the number looked up for the Uri.
     */
    private fun loadPhoneNumber(uri: Uri) {
        context?.contentResolver?.let {
            addViewModel.getContactInput().value = getPhoneNumberFromContact(it, uri)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK with a non-null data Uri goes on; a cancelled pick leaves contactUri as
        // it was and asks for no permission. The permission is requested after every successful
        // pick, so each pick is read through the permission callback.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let {
                contactUri = it
                contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }

    /**
     * Always reports the back press as handled after navigating up.
     */
    fun onBackPressedHandled(): Boolean {
        onBackPressed()
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_fnf_add

    override fun isBottomBarVisible(): Boolean = false

    override fun provideViewModel(): FnfAddViewModel = addViewModel

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no fnfExtras in the navigation args, initialize is not called and the view model
        // never gets this fragment as its PagerView.
        extrasViewModel.fnfExtras?.let {
            addViewModel.initialize(this, it)
        }
    }

    override fun showLoading() {
        // Shows the success message with an empty title; its tag lets onDialogNegative leave the
        // screen.
        context?.run {
            dialogLauncher.showMessageDialog(
                "",
                getString(R.string.fnf_add_success),
                getString(android.R.string.ok),
                addSuccessDialogTag
            )
        }
    }

    override fun onRetry() {
        // errorDialogTag is not matched in this class's onDialogNegative, so this dialog does not
        // navigate away here.
        context?.run {
            dialogLauncher.showMessageDialog(
                getString(R.string.fnf_error_title),
                getString(R.string.fnf_error_message),
                getString(R.string.dialog_action_ok),
                errorDialogTag
            )
        }
    }

    override fun showEmpty() {
        context?.run {
            dialogLauncher.showMessageDialog(
                "",
                getString(R.string.fnf_no_slots_message),
                getString(android.R.string.ok),
                noSlotsDialogTag
            )
        }
    }

    // The select button of the form: PagerView names it hideLoading.
    override fun hideLoading() {
        // The picker's result comes back through onActivityResult via pickContactLauncher.
        pickContactLauncher.safeStartActivity(createPickContactIntent())
    }

    override fun onDialogNegative(dialogTag: String) {
        when (dialogTag) {
            // Other tags, including the error dialog's, fall through with no action.
            noSlotsDialogTag, addSuccessDialogTag -> findNavController().navigateUp()
        }
    }

}
