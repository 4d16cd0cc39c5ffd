/*
 * A screen for sharing a top-up with another number, which comes either from the arguments or from
 * a contact the user picks. onConfirmClicked opens the contact picker, and onActivityResult stores
 * the returned URI and requests READ_CONTACTS. Only when that permission is granted does
 * loadContact read the phone number and post it to msisdnData. As the view model's navigator, the
 * fragment receives showShareResult and opens the confirmation bottom sheet. Both launchers are
 * registered in field initializers, which run before the fragment is created, as
 * registerForActivityResult requires.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.topup.satu

import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.AppLogger
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.ui.binding.InputBinding
import app.dialog.DialogListener
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.confirmationDirections
import my.com.selmezo.hotlink.showBottomSheetWithDirections
import my.com.selmezo.maxishotlinkui.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.createPickContactIntent
import app.preferences.getPhoneNumberFromContact
import priletec.DialogView
import priletec.PrileTecViewModel
import app.util.safeStartActivity

/**
 * Fragment to show Share A TopUp Page
 *
 */
class ShareATopUpFragment() : BaseViewModelFragment<InputBinding, PrileTecViewModel>(), DialogView, DialogListener,
    ActivityResultCallback<ActivityResult> {

    override fun provideViewModel(): PrileTecViewModel = viewModel
    fun getSelf(): ShareATopUpFragment = this

    val viewModel: PrileTecViewModel by viewModel()

    /**
     * Carries the picked contact from the picker result to the permission callback; it is
     * overwritten on each successful pick.
     */
    private var selectedContactUri: Uri? = null

    private val pickContactLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            this
        )

    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) selectedContactUri?.let { loadContact(it) }
            else {
                AppLogger.logDebug("ROWAN", "HRA-10021 read contacts permission denied")
            }
        }

    override fun getLayoutId() = R.layout.fragment_share_a_top_up

    override fun onDialogNegative(dialogTag: String) {
    }

    private fun loadContact(uri: Uri) {
        // Without a context or a content resolver nothing is posted, and the current msisdnData
        // value is kept.
        this.context?.let {
            it.contentResolver?.let { contentResolver ->
                val phoneNumberFromContact = getPhoneNumberFromContact(contentResolver, uri)
                viewModel.msisdnData.postValue(phoneNumberFromContact)
            }
        }
    }

    // The select button picks the number from the contacts.
    override fun onConfirmClicked(view: View) {
        pickContactLauncher.safeStartActivity(createPickContactIntent())
    }

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled picker, or a result without a data URI, leaves the state unchanged and
        // requests no permission.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                selectedContactUri = uri
                // The permission is requested after every pick, and the number is read only from
                // the grant callback.
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }

    fun onBackClick(view: View) {
        navigateBack()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun showShareResult(cleanPhoneNumber: String, amount: Int, mPlanId: Int, tac: String, errorMessage: String) {
        findNavController().showBottomSheetWithDirections(
            Directions
                .confirmationDirections(cleanPhoneNumber, amount, mPlanId, errorMessage, tac)
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        navigateBack()
    }

    override fun onDialogCancel(dialogTag: String) {
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logScreenView("Share A Top Up")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigator = this

        // With no arguments, setMsisdn is not called and the fields start from whatever the view
        // model holds.
        arguments?.let {
            val args = ShareATopUpFragmentArgs.fromBundle(it)
            viewModel.setMsisdn(
                args.msisdn,
                args.amount
            )
        }
    }

    companion object
}
