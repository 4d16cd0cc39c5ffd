/*
 * Dialog fragment that asks the user to confirm a plan upgrade. It reads a WelviZoPromptDialog
 * from its arguments and pushes the fields into WelviZoPromptViewModel. Confirming either sends
 * the user home or asks the view model to run the upgrade. The view model answers through the
 * navigator methods. The success notice's positive answer, or returnResult, writes an
 * AlertDialogResult into the previous back stack entry under "serializable" and dismisses.
 */
package welvizo.prompt

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.dialog.AlertDialogResult
import app.resources.R
import app.ui.binding.RoamingStatusBinding
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelviZoPromptFragment : BaseViewModelFragment<RoamingStatusBinding, WelviZoPromptViewModel>(),
    WelviZoPromptNavigator, Serializable {

    override fun getLayoutId() = R.layout.fragment_digital_plan_promptdialog

    private val viewModel: WelviZoPromptViewModel by viewModel()

    /**
     * Set from the arguments; when true, the confirm button goes home instead of upgrading.
     */
    private var shouldNavigateBack = false
    /**
     * Tag given to the success notice; onDialogPositive reacts only to this tag.
     */
    private val homeDialogTag = "welviZoToHome"
    /**
     * Tag taken from the arguments and echoed back by returnResult, so the caller can tell which
     * prompt closed.
     */
    private var resultTag = ""

    override fun provideViewModel() = viewModel

    companion object {}

    override fun onPositiveClick() {
        handleBack(true)
    }

    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == homeDialogTag) {
            viewModel.shareToken()
            // Reports a positive result to the screen below, under the same "serializable" key the
            // arguments use.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "serializable", AlertDialogResult(dialogTag, true)
            )
            dismiss()
        }
    }

    override fun onDialogCancel(dialogTag: String) {}

    private fun handleBack(shouldGoHome: Boolean) {
        // Clicks that arrive after the view is gone are ignored.
        if(view != null) {
            when {
                shouldNavigateBack && shouldGoHome -> {
                    findNavController().navigate(R.id.nav_home)
                    dismiss()
                }
                else -> {
                    viewModel.upgradePlan()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            (it.getSerializable("serializable") as WelviZoPromptDialog).run {
                // Example: sufficient balance and no grace gives false, so confirm upgrades;
                // insufficient balance gives true, so confirm goes home.
                shouldNavigateBack = !isBalanceSufficient || inGracePeriod
                resultTag = dialogTag
                // bindPrompt also sets the navigator, which the view model's click handlers and
                // upgrade callback rely on.
                viewModel.bindPrompt(this, this@WelviZoPromptFragment)
                viewModel.getSelectedPlanLiveData().value = selectedWelviZoItem
                viewModel.planName.value = currentPlanTitle
                viewModel.ratePlanIdLiveData.value = ratePlanId
            }
        }
    }

    fun asFragment() = this

    override fun showSuccessDialog(title: String) {
        context?.let {
            dialogLauncher.showNoticeDialog(
                title = "",
                message = it.getString(R.string.digital_plan_success_message, title),
                negative = it.getString(R.string.digital_plan_success_ok_text),
                dialogTag = homeDialogTag
            )
        }
    }

    override fun returnResult() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "serializable", AlertDialogResult(resultTag, false)
        )
        dismiss()
    }
}
