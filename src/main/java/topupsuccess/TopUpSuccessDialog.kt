/*
 * Shows the top-up success dialog, choosing the message and saved-cards visibility from the
 * "show_view_cards" argument and registering itself as the navigator of TopUpSuccessViewModel. The
 * button path and the URL path both post an AlertDialogResult to the previous back-stack entry's
 * saved state and dismiss, then log a page-navigation event. onUrlSelected also opens the URL
 * through handleUrl after dismissing.
 */
package topupsuccess

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.handleUrl
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.ProgressButtonsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialog.AlertDialogResult
import my.com.selmezo.hotlink.model.UrlModel
import java.io.Serializable

open class TopUpSuccessDialog : BaseViewModelFragment<ProgressButtonsBinding, TopUpSuccessViewModel>(), TopUpSuccessNavigator, Serializable {

    override fun getLayoutId() = ResourceIdsPrimary.dialogTopUpSuccess

    val viewModel by viewModel<TopUpSuccessViewModel>()

    override fun provideViewModel(): TopUpSuccessViewModel = viewModel

    fun getSelf() = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments bundle the method returns here, before attachNavigator. A bundle
        // lacking the key gives false, which selects the plain success message.
        val showViewCards = arguments?.getBoolean("show_view_cards") ?: return
        viewModel.attachNavigator(this)
        if (showViewCards){
            viewModel.savedCardsVisible.value = true
            viewModel.messageText.value = context?.getString(ResourceIdsPrimary2.topUpSuccessSavedCardsMessage)
        }else{
            viewModel.savedCardsVisible.value = false
            viewModel.messageText.value = context?.getString(ResourceIdsPrimary2.topUpSuccessMessage)
        }
    }

    override fun onUrlSelected(urlModel: UrlModel) {
        passResultAndClose()
        // The URL is opened only while an activity is attached.
        activity?.let { handleUrl(it, urlModel, findNavController()) }
        this.trackGoToPage(pageName = "Saved Cards")
    }

    override fun onDialogTagSet(dialogTag: String) {
    }

    override fun onDialogDismissed(dialogTag: String) {
    }

    override fun onButtonClick(view: View) {
        passResultAndClose()
        this.trackGoToPage(pageName = "Home")
    }

    private fun trackGoToPage(pageName: String) {
        AnalyticsEvents.instance.logPageNavigation(action = "go_to_page",
            category = "Top Up",
            label = "Top Up Go To Page",
            pageName = pageName)
    }

    /**
     * Cancelling only dismisses; unlike the two button paths, it posts no result.
     */
    override fun onCancel(dialog: DialogInterface) {
        this.dismiss()
    }

    // Hands the result to the previous back stack entry, then closes the dialog.
    private fun passResultAndClose() {
        // Without an activity, neither the result is set nor the dialog dismissed. The result goes
        // under the key "serializable" with false as its second value.
        if (activity != null) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("serializable",
                AlertDialogResult(nextScreenName, false))
            dismiss()
        }
    }

    /**
     * Sent as the result's screen name; this class never assigns it after this declaration.
     */
    private var nextScreenName: String = ""

    companion object {
    }

}
