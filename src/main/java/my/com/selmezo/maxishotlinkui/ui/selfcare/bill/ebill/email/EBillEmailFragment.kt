/*
 * Edits an e-bill email address and reports the outcome to the screen that opened it. The outcome
 * is written into the previous back-stack entry's saved-state handle under the boolean key
 * "email_success" and, on success only, the string key "email". The view model gets this fragment
 * as its view and is then seeded with the email from the navigation arguments.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.bill.ebill.email

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseViewModelFragment
import app.ui.binding.BaseInputBinding
import app.dialog.DialogListener
import ebillemail.EBillEmailArgs
import ebillemail.EBillEmailListener
import app.action.ActionViewModel
import my.com.selmezo.maxishotlinkui.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EBillEmailFragment :
    BaseViewModelFragment<BaseInputBinding, ActionViewModel>(),
    EBillEmailListener, DialogListener {

    val viewModel by viewModel<ActionViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_e_bill_email

    fun getSelf(): EBillEmailFragment = this

    override fun provideViewModel() = viewModel

    override fun onEmailSubmitted(email: String) {
        // findNavController throws IllegalStateException when the fragment has no NavController;
        // that case is ignored, so no result is written and nothing is popped.
        try {
            // Hand the result back to the previous screen before leaving
            findNavController().previousBackStackEntry?.savedStateHandle?.set("email_success", true)
            // Only this path writes "email"; after a failure or cancel the previous screen sees
            // email_success = false and nothing new under "email".
            findNavController().previousBackStackEntry?.savedStateHandle?.set("email", email)
            findNavController().popBackStack()
        } catch (_: IllegalStateException) {}
    }

    override fun onEmailFailed() {
        try {
            // Failure pops back to the previous screen, while onCancel dismisses instead.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("email_success", false)
            findNavController().popBackStack()
        } catch (_: IllegalStateException) {}
    }

    override fun onCancel() {
        try {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("email_success", false)
        } catch (_: IllegalStateException) {}
        // dismiss sits outside the try, so it still runs when the NavController lookup fails.
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navArgs is lazy, so the arguments are read only when args.email is accessed below.
        val args by navArgs<EBillEmailArgs>()
        // The view model receives this fragment as its view before the email is set.
        viewModel.attachView(this)
        viewModel.setEmail(args.email)
    }

    override fun onDialogNegative(dialogTag: String) {

    }

    override fun onDialogCancel(dialogTag: String) {

    }

    companion object
}
