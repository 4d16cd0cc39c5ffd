/*
 * Lets the user pick a phone contact, copies its number into the view model, and ends with a
 * thank-you dialog that returns to home. A primary click starts the contact picker. An OK result
 * with a URI is parked in pendingContactUri while READ_CONTACTS is requested, and the number is
 * read only if permission is granted. The thank-you dialog carries finishDialogTag, so a positive
 * answer with that tag pops back to homeFragment.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.topup.aatu

import my.com.selmezo.hotlink.R
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.AppLogger
import app.dialog.DialogListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.MemoryStore
import app.preferences.createPickContactIntent
import app.preferences.getPhoneNumberFromContact
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.FormFieldBinding
import app.ui.listeners.ClickListener
import app.ui.listeners.DetailViewModel
import app.util.safeStartActivity
import my.com.selmezo.hotlink.model.ThankYouModel

class AskATopUpFragment :
    BaseViewModelFragment<FormFieldBinding, DetailViewModel>(),
    ClickListener,
    DialogListener,
    ActivityResultCallback<ActivityResult> {

    val viewModel: DetailViewModel by viewModel()

    /**
     * Carries the picked contact across the permission request, because the permission callback
     * receives only a boolean.
     */
    private var pendingContactUri: Uri? = null
    private val finishDialogTag = "dialogMessageThenFinish"

    /**
     * Both launchers are property initializers because the Activity Result API requires
     * registration before the fragment is started; this fragment itself receives the picker result
     * in onActivityResult.
     */
    private val pickContactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)

    private val readContactsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) pendingContactUri?.let { readContact(it) }
            else AppLogger.logDebug("GRETA", "HRA-10021 read contacts permission denied")
        }

    override fun getLayoutId(): Int = R.layout.fragment_ask_a_top_up

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigator = this
    }

    fun asFragment(): AskATopUpFragment = this

    override fun provideViewModel(): DetailViewModel = viewModel

    override fun onViewClicked(view: View) {
        navigateBack()
    }

    override fun onPrimaryClicked() {
        pickContactLauncher.safeStartActivity(createPickContactIntent())
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // A cancelled pick, or a result without a data URI, ends here and changes nothing.
        val contactUri = result.data?.data ?: return
        pendingContactUri = contactUri
        // The number is read only in the permission callback, so a denial leaves phoneNumber
        // unchanged and is only logged.
        readContactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    override fun onItemSelected(message: String) {
        // A detached fragment has no context for the strings, so no dialog is shown.
        val context = context ?: return
        val thankYou = ThankYouModel(
            context.getString(ResourceIdsPrimary2.thankYouTitle),
            message,
            context.getString(ResourceIdsPrimary2.thankYouButton),
            "",
            "",
            "",
            0,
            finishDialogTag
        )
        // The same tag goes into the model and to the launcher, so onDialogPositive can recognise
        // this dialog.
        dialogLauncher.showThankYou(thankYou, finishDialogTag)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets the shared MemoryStore flag each time the fragment attaches.
        MemoryStore.put("bottomSheetShowing", true)
    }

    override fun onCancel(dialog: DialogInterface) {
        navigateBack()
    }

    override fun onDialogCancel(dialogTag: String) {
    }

    override fun onDialogPositive(dialogTag: String) {
        // A result for the error dialog is ignored before the finish tag is checked.
        if (dialogTag == errorDialogTag) return
        // The false argument keeps homeFragment on the stack and removes only the entries above
        // it.
        if (dialogTag == finishDialogTag) findNavController()
            .popBackStack(R.id.homeFragment, false)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logScreenView("Ask A Top Up")
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun readContact(uri: Uri) {
        val resolver = context?.contentResolver ?: return
        viewModel.phoneNumber.value = getPhoneNumberFromContact(resolver, uri)
    }

    companion object

}
