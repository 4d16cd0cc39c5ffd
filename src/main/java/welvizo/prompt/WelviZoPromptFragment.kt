package welvizo.prompt

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.dialog.AlertDialogResult
import app.resources.R
import app.ui.binding.WelviZoPromptBinding
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelviZoPromptFragment : BaseViewModelFragment<WelviZoPromptBinding, WelviZoPromptViewModel>(),
    WelviZoPromptNavigator, Serializable {

    override val layoutId
        get() = R.layout.digital_plan_prompt

    private val viewModel: WelviZoPromptViewModel by viewModel()

    private var shouldNavigateBack = false
    private val homeDialogTag = "welviZoToHome"
    private var resultTag = ""

    override fun getViewModelInstance() = viewModel

    companion object

    override fun onPositiveClick() {
        handleBack(true)
    }

    override fun onDialogResult(dialogTag: String) {
        // Only the success notice uses homeDialogTag, so other dialog results are dropped.
        if (dialogTag == homeDialogTag) {
            viewModel.shareToken()
            // The caller reads this result from its own saved state; true marks a finished
            // upgrade.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "serializable", AlertDialogResult(dialogTag, true)
            )
            navigateBack()
        }
    }

    override fun onDialogCancel(dialogTag: String) {}

    private fun handleBack(shouldGoHome: Boolean) {
        // Clicks that arrive after the view binding is gone are ignored.
        if(dataBinding != null) {
            when {
                shouldNavigateBack && shouldGoHome -> {
                    findNavController().navigate(R.id.nav_home)
                    navigateBack()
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
                // Lacking balance or being in grace period means confirming goes home instead of
                // upgrading.
                shouldNavigateBack = !isBalanceSufficient || inGracePeriod
                resultTag = dialogTag
                // The view model must get its navigator here, before any click, because the
                // navigator is lateinit there.
                viewModel.bindPrompt(this, this@WelviZoPromptFragment)
                viewModel.getSelectedPlanLiveData().value = selectedWelviZoItem
                viewModel.planName.value = currentPlanTitle
                viewModel.ratePlanIdLiveData.value = ratePlanId
            }
        }
    }

    override fun asFragment() = this

    override fun showSuccessDialog(title: String) {
        context?.let {
            dialogLauncher.showNoticeDialog(
                message = it.getString(R.string.digital_plan_success_message, title),
                okText = it.getString(R.string.digital_plan_success_ok_text),
                buttonText = it.getString(android.R.string.ok),
                dialogTag = homeDialogTag
            )
        }
    }

    override fun returnResult() {
        // False tells the caller the prompt was dismissed without upgrading, keyed by the tag it
        // passed in.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "serializable", AlertDialogResult(resultTag, false)
        )
        navigateBack()
    }
}
