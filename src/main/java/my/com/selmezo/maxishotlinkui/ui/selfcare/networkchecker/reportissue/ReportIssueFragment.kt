/*
 * Report-issue form screen that acts as the navigator, dialog result listener, saved-state result
 * listener and date/time picker listener for a `ReportIssueViewModel`. Picker choices are written
 * back into the view model as both display text and a `Calendar`. A place prediction left in saved
 * state fills the feedback field and is then removed. A submitted report logs analytics, stores
 * the case id in `MemoryStore` and pops back to the network checker screen. The back button and
 * `close()` both go through `onBackRequested`, which either pops at once or shows a leave prompt,
 * and only the positive answer to that prompt pops the screen.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.networkchecker.reportissue

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.base.ResultListener
import app.resources2.ResourceIds
import app.base.WhiteStatusBindingFragment
import com.google.android.libraries.places.api.model.AutocompletePrediction
import app.ui.binding.FormBinding3
import java.util.Calendar
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.maxishotlinkui.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.MemoryStore
import reportissue.DateTimePickerListener
import reportissue.ReportIssueFragmentArgs
import reportissue.ReportIssueNavigator
import reportissue.ReportIssueViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.DateUtils
import app.binding.adapters.observeNavEntry

internal class ReportIssueFragment : WhiteStatusBindingFragment<FormBinding3, ReportIssueViewModel>(),
    ReportIssueNavigator, ResultListener, DateTimePickerListener {

    private val navArgs: ReportIssueFragmentArgs by navArgs()
    private val viewModel by viewModel<ReportIssueViewModel>()
    /**
     * Tag of the leave-page prompt, so `onDialogPositive` acts only on answers to that dialog.
     */
    private val leavePageTag = "leave_page"

    override fun provideViewModel(): ReportIssueViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_report_issue

    override fun isBottomBarVisible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigator = this
        observeNavEntry(R.id.reportIssueFragment, this)

        // Seeds the submitting flag from the nav argument; when it is true, going back skips the
        // leave prompt (see `onBackRequested`).
        viewModel.getIsSubmitting().value = navArgs.isShowCheckCaseStatus
    }

    override fun onReportSubmitted(caseId: String) {
        // `context?.run` skips the analytics call when the fragment has no context; inside it,
        // `getString` resolves against that context.
        context?.run {
            AnalyticsEvents.logNetworkEvent("network_report", "Network Checker", "Submit Report",
                    getString(R.string.int_case__raise_success))
        }
        // The case id is kept under the "reportIssueSubmitted" key, and the pop stops at
        // `networkCheckerFragment` without removing it, because `inclusive` is false.
        MemoryStore.put("reportIssueSubmitted", caseId)
        findNavController().popBackStack(R.id.networkCheckerFragment, false)
    }

    override fun onDatePickerClicked() {
        context?.run {
            // Falls back to the current time when no date has been picked, so the picker opens on
            // today.
            val calendar = viewModel.getSelectedDate() ?: Calendar.getInstance()
            // `this` is the context here, and `this@ReportIssueFragment` is passed as the listener
            // that receives `onDateSelected`.
            DateUtils.showDatePicker(this, this@ReportIssueFragment, calendar)
        }
    }

    override fun onTimePickerClicked() {
        context?.run {
            val calendar = viewModel.getSelectedTime() ?: Calendar.getInstance()
            DateUtils.showTimePicker(this, this@ReportIssueFragment, calendar)
        }
    }

    override fun onDateSelected(selectedDate: String, selectedCalendar: Calendar) {
        // Text and calendar are set together, so the shown value matches where the picker reopens
        // next time.
        viewModel.dateText.value = selectedDate
        viewModel.setSelectedDate(selectedCalendar)
    }

    override fun onTimeSelected(selectedTime: String, selectedCalendar: Calendar) {
        viewModel.timeText.value = selectedTime
        viewModel.setSelectedTime(selectedCalendar)
    }

    override fun openCaseStatus() {
        findNavController().navigate(R.id.caseStatusFragment)
    }

    override fun onDialogPositive(dialogTag: String) {
        // The base handling runs first for every tag; only the leave-page tag adds the exit event
        // and the pop.
        super.onDialogPositive(dialogTag)

        if (dialogTag == leavePageTag) {
            AnalyticsEvents.logNetworkEvent("network_report", "Network Checker", "Exit Report", "Troubleshoot")
            findNavController().popBackStack()
        }
    }

    override fun onResult(savedStateHandle: SavedStateHandle) {
        val result = savedStateHandle.get<AutocompletePrediction>("autocompletePrediction")
        result?.let {
            // `getSecondaryText(null)` returns the text without style spans, and it becomes the
            // feedback value.
            viewModel.getFeedback().value = it.getSecondaryText(null).toString()
            // Consume the prediction so it is applied only once
            savedStateHandle.remove<AutocompletePrediction>("autocompletePrediction")
        }
    }

    fun onBackRequested() {
        // Comparing with `== true` treats a null flag like false, so an unset flag shows the
        // prompt.
        if (viewModel.getIsSubmitting().value == true) {
            findNavController().popBackStack()
        } else {
            dialogLauncher.showPromptDialog(
                    title = getString(R.string.int_log__heads_up),
                    message = getString(R.string.int_log__sure_exit_no_save_log),
                    positive = getString(R.string.txt__exit),
                    negative = getString(R.string.txt__stay_on_this_page),
                    dialogTag = leavePageTag
            )
        }
    }

    fun onBackPressed(): Boolean {
        onBackRequested()
        // Always reports the press as handled, so the caller does nothing further even when only
        // the prompt appears.
        return true
    }

    override fun close() {
        // Closing uses the same rule as back, so an unsubmitted form still shows the prompt.
        onBackRequested()
    }

    // Help and live chat are both reached from the support screen.
    override fun openHelp() {
        findNavController().navigate(ResourceIds.helpFragment)
    }

    override fun openChat() {
        findNavController().navigate(ResourceIds.helpFragment)
    }

    override fun callCustomerService() {
        // ACTION_DIAL only fills in the hotline in the dialer; the user still places the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:123")))
    }

    override fun openUrl(url: String) {
        findNavController().navigate(Directions.actionGlobalWebView(url))
    }

    companion object
}
