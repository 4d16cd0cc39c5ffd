/*
 * Shows one network troubleshoot step screen, with no bottom bar, and acts as the navigator for
 * its view model. On creation it registers itself with the view model, passes in the guide from
 * the navigation arguments, sets the starting step and asks the view model to refresh step state.
 * The view model then calls back into the navigator methods. A success logs analytics, clears the
 * "lorviZo" preference, flags the previous destination and navigates up. A report request opens
 * the report question screen.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.networktroubleshoot.networktroubleshootsteps

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.FeedbackManager
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary
import app.ui.binding.ToolbarBinding3
import my.com.selmezo.hotlink.Directions
import org.koin.androidx.viewmodel.ext.android.viewModel
import troubleshoot.TroubleshootStepsFragmentArgs
import troubleshoot.TroubleshootStepsNavigator
import troubleshoot.TroubleshootStepsViewModel

class TroubleshootStepsFragment :
    WhiteStatusBindingFragment<ToolbarBinding3, TroubleshootStepsViewModel>(),
    TroubleshootStepsNavigator {

    companion object

    val viewModel: TroubleshootStepsViewModel by viewModel()

    override fun provideViewModel(): TroubleshootStepsViewModel = viewModel
    val args by navArgs<TroubleshootStepsFragmentArgs>()

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_troubleshoot_steps

    override fun isBottomBarVisible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is registered first, so it is in place before the guide, the step and the
        // refresh reach the view model.
        viewModel.setNavigator(this)
        viewModel.setGuide(args.guide)
        // Falls back to step 1 when the guide is absent or gives no step; a guide at step 3 starts
        // at 3, and a null guide starts at 1.
        viewModel.saveCurrentStep(args.guide?.currentStep ?: 1)
        viewModel.refreshStepState()
    }

    fun onBackPressed(): Boolean {
        // Clears the same preference as the success path, so leaving either way removes it;
        // nothing is cleared if the fragment has no context.
        context?.let { PreferenceStore.remove2(it, "lorviZo") }
        // Not consumed: the activity goes back as usual.
        return false
    }

    override fun onTroubleshootSuccess() {
        AnalyticsEvents.logTroubleshoot("network_troubleshoot", "Network Checker", "Its Helpful", "Troubleshoot")
        sendAnalyticsEvent("afterTroubleshootSuccess")
        context?.let { PreferenceStore.remove2(it, "lorviZo") }
        // Report the successful troubleshoot to the previous destination
        findNavController()?.previousBackStackEntry
            ?.savedStateHandle
            ?.set("troubleshoot_success", true)
        findNavController().navigateUp()
    }

    override fun onReportIssue(skipReport: Boolean) {
        // Analytics is logged only for a real report, but skipReport is still passed on to the
        // destination.
        if (!skipReport)
            AnalyticsEvents.logTroubleshoot("network_troubleshoot", "Network Checker", "Report Issue", "Troubleshoot")
        val action =
            Directions.actionActivityReportQuestion(skipReport)
        findNavController().navigate(action)
    }

    override fun navigateBack() {
        // Pops just this destination, whereas success uses navigateUp.
        findNavController().popBackStack()
    }

    override fun getFragment(): TroubleshootStepsFragment = this

    /**
     * Tracks the event only when the view model returns a token and the fragment is attached;
     * otherwise it silently does nothing.
     */
    private fun sendAnalyticsEvent(eventName: String) {
        val msisdn = viewModel.getToken()
        msisdn?.let {
            context?.let { it1 ->
                FeedbackManager().trackActivity(it1, eventName, msisdn)
            }
        }
    }
}
