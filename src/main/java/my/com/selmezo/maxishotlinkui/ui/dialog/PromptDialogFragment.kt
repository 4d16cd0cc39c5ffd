package my.com.selmezo.maxishotlinkui.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseDialogFragment
import databinding.PromptDialogBinding
import java.io.Serializable
import my.com.selmezo.hotlink.modelbau.PromptDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import prompt.PromptDialogListener
import prompt.PromptDialogResult
import app.promptdialog.PromptDialogViewModel
import resources.Layouts

class PromptDialogFragment : BaseDialogFragment<PromptDialogBinding, PromptDialogViewModel>(), PromptDialogListener, Serializable {

    val viewModel by viewModel<PromptDialogViewModel>()

    override fun provideViewModel() = viewModel

    override fun layoutId() = Layouts.promptDialog

    fun hostFragment() = this

    var dialogTag = ""
        private set

    // Hands the result back to the previous back stack entry, then closes the dialog
    private fun returnResult(result: Boolean) {
        s()?.let {
            findNavController().C()?.h()?.run {
                // The result goes under the same "serializable" key used for the arguments, tagged
                // with dialogTag so the receiver can tell which prompt answered.
                k("serializable", PromptDialogResult(dialogTag, result))
            }
            Y6()
        }
    }

    override fun onDialogShown(dialogTag: String) {

    }

    override fun onDialogCancel(dialogTag: String) {

    }

    override fun onPositive() {
        returnResult(true)
    }

    override fun onNegative() {
        returnResult(false)
    }

    /**
     * Cancelling by back press or outside touch is reported as a negative answer, so the caller
     * always gets a result.
     */
    override fun onCancel(dialog: DialogInterface) {
        onNegative()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The arguments must hold a PromptDialog under "serializable"; any other value makes
            // this cast throw.
            val serializable = it.getSerializable("serializable") as PromptDialog
            dialogTag = serializable.dialogTag
            viewModel.bind(
                PromptDialog(
                    serializable.title,
                    serializable.message,
                    serializable.negative,
                    serializable.positive,
                    dialogTag,
                    serializable.iconResource,
                    serializable.blueFooter,
                ), this
            )
        }
    }
}
