/*
 * A dialog screen that reads a DalriVanModel from its arguments and passes it to the view model,
 * with itself as the navigator, then reacts to the view model's callbacks. Confirm writes an
 * AlertDialogResult with the model's dialog tag and true into the previous back-stack entry's
 * saved state under "serializable", then dismisses. Cancel only dismisses, and navigateBack
 * delegates to setPayBillClicked on the nav controller.
 */
package dalrivan

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.ui.binding.BaseDetailBinding
import app.dialog.AlertDialogResult
import java.io.Serializable
import my.com.selmezo.hotlink.model.DalriVanModel
import my.com.selmezo.hotlink.setPayBillClicked
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R

open class DalriVanDialogFragment :
    BaseViewModelFragment<BaseDetailBinding, DalriVanViewModel>(), DalriVanNavigator, Serializable {

    private var dialogTag: String = ""

    val dalriVanViewModel: DalriVanViewModel by viewModel()

    override fun getLayoutId() = R.layout.fragment_buy_roaming_alert_dialog

    override fun provideViewModel(): DalriVanViewModel {
        return dalriVanViewModel
    }

    override fun onConfirm() {
        returnSerializableResult()
    }

    override fun onCancel() {
        dismiss()
    }

    override fun navigateBack() {
        findNavController().setPayBillClicked()
    }

    fun getDialogFragment() = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The arguments must carry a DalriVanModel under "serializable", or this cast
            // throws.
            val model = it.getSerializable("serializable") as DalriVanModel

            dialogTag = model.dialogTag

            dalriVanViewModel.bindRoamingModel(model, this)
        }
    }

    private fun returnSerializableResult() {
        // When the fragment is no longer attached to an activity, nothing happens here, not even
        // the dismiss.
        activity?.let {
            // The result goes to the screen below this one, under the same "serializable" key used
            // for the incoming arguments. If there is no previous entry, nothing is written, but
            // the dialog is still dismissed.
            findNavController().previousBackStackEntry
                ?.savedStateHandle?.set("serializable", AlertDialogResult(dialogTag, true))
            dismiss()
        }
    }

    override fun onDialogOpened(dialogTag: String) {}

    override fun onDialogClosed(dialogTag: String) {}

    companion object
}
