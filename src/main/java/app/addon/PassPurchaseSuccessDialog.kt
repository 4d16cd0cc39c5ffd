package app.addon

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.handleUrl
import app.dialog.AlertDialogResult
import app.preferences.MemoryStore
import app.resources2.R
import app.ui.binding.CardLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.Serializable
import my.com.selmezo.hotlink.model.PassPurchaseCallbackModel
import my.com.selmezo.hotlink.model.PassPurchaseSuccessModel
import my.com.selmezo.hotlink.model.ProductMelveVioDetailResponse
import my.com.selmezo.hotlink.model.UrlModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PassPurchaseSuccessDialog : BaseViewModelFragment<CardLayoutBinding, AddOnPurchaseViewModel>(), AddOnNavigator,
    Serializable {

    private var dialogTag = ""
    val viewModel: AddOnPurchaseViewModel by viewModel()

    override fun provideViewModel(): AddOnPurchaseViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_pass_purchase_success

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    fun self(): PassPurchaseSuccessDialog = this

    /**
     * Cancelling, for example with back or an outside tap, reports false just like an explicit
     * dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        setResultAndDismiss(false)
    }

    override fun onPurchaseSuccess(data: ProductMelveVioDetailResponse) {
        // The purchase payload goes through MemoryStore under "passPurchaseSuccessDialogCallback"
        // rather than the saved state. The saved state only carries the true/false result. A null
        // ctaClicked counts as not skipped.
        MemoryStore.put(
            "passPurchaseSuccessDialogCallback",
            PassPurchaseCallbackModel(
                productMelveVioDetailResponse = data,
                isSkipClicked = viewModel.ctaClicked.value ?: false,
                selectedAddOnAsUpsellTitle = viewModel.titleText.value
            )
        )
        // Reported as a dismissal: PassPurchaseFragment reads the stored callback on its negative result.
        setResultAndDismiss(false)
    }

    override fun onDismiss() {
        setResultAndDismiss(false)
    }

    /**
     * Reports a false result and dismisses before handing the URL off. openUrlDirect hands it off
     * without dismissing.
     */
    override fun openUrl(urlModel: UrlModel) {
        setResultAndDismiss(false)
        activity?.let { handleUrl(it, urlModel, findNavController()) }
    }

    override fun openUrlDirect(urlModel: UrlModel) {
        activity?.let { handleUrl(it, urlModel, findNavController()) }
    }

    override fun onResume() {
        super.onResume()

        findNavController().apply {
            currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
                // Pop back stack if webview is dismissed
                if (savedStateHandle.get<Any>("webViewDismissed") == true) {
                    popBackStack()
                }

                // The flag is removed whether or not it was true, so a later resume does not pop
                // the back stack a second time.
                savedStateHandle.remove<Boolean>("webViewDismissed")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val passPurchaseSuccessModel =
                it.getSerializable("serializable") as PassPurchaseSuccessModel

            dialogTag = passPurchaseSuccessModel.dialogTag
            viewModel.bindPassPurchaseSuccess(passPurchaseSuccessModel)
            if (passPurchaseSuccessModel.shouldDisplayAddOnsAsUpsell) {
                AnalyticsEvents.logEvent(
                    eventName = "view_post_addon",
                    eventCategory = "Internet",
                    eventLabel = "View Post Purchase Add On",
                    eventAction = passPurchaseSuccessModel.productTitle
                )
            }
        }

        viewModel.navigator = this

        with(viewModel) {
            // Null emissions are ignored, so the list bound last stays on screen.
            this.addOnList.observe(viewLifecycleOwner) {
                if (it != null) {
                    viewModel.bindAddOnList(it)
                }
            }
        }
    }

    /**
     * Writes the outcome under "serializable" in the previous back stack entry's saved state, which
     * DialogLauncher watches,
     * tagged with dialogTag, so the caller can tell which dialog answered. Skipped when the
     * fragment is detached, because findNavController needs a host; then no result is written and
     * the dialog is not dismissed.
     */
    private fun setResultAndDismiss(result: Boolean) {
        if (activity != null) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "serializable", AlertDialogResult(
                    dialogTag = dialogTag,
                    isPositive = result
                )
            )
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Opens the sheet fully expanded instead of at its peek height. Dialogs that are not a
        // BottomSheetDialog are returned unchanged.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as? BottomSheetDialog)?.apply {
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    companion object

    fun onDialogTagShown(dialogTag: String) {
        // EMPTY
    }

    fun onDialogTagDismissed(dialogTag: String) {
        // EMPTY
    }
}
