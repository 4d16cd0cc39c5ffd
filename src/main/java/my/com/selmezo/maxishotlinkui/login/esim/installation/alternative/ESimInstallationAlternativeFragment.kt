/*
 * Shows a manual eSIM installation screen bound to ESimStatusViewModel and answers the view
 * callbacks that view model makes. onCreate sets the navigator and starts loading the status
 * before any view exists, so loading runs once per fragment instance. onCreateView binds the view
 * model with the view lifecycle, and a card toggles an expandable section. API violations and
 * error navigation both open a maintenance message dialog, while message and error-text callbacks
 * do nothing.
 */
package my.com.selmezo.maxishotlinkui.login.esim.installation.alternative

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.base.StatusBarFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.handleUrl
import app.binding.adapters.openExternalUrl
import app.dialog.DialogLauncher
import app.dialog.DialogListener
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.DetailBinding2
import esim2.ESimInstallationAlternativeView
import esim2.ESimStatusViewModel
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.navigateToDestination
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel

class ESimInstallationAlternativeFragment : StatusBarFragment(), ESimInstallationAlternativeView,
    DialogListener {

    val viewModel by viewModel<ESimStatusViewModel>()

    /**
     * Assigned in onCreateView; onViewCreated and the toggle rely on it having been set first.
     */
    private lateinit var binding: DetailBinding2
    private val resendEmailTag = "resendEmail"

    /**
     * Built with this fragment as listener, so dialog button results come back to onDialogPositive
     * and onDialogCancel with the tag the dialog was shown with.
     */
    private val dialogHelper: DialogLauncher = DialogLauncher(this)
    private val maintenanceDialogTag = "dialogMaintenance"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        viewModel.loadESimStatus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.fragment_esim_installation_alternative, container, false)
        // Without a lifecycle owner, LiveData-backed bindings in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        (activity as? RevampMainActivity)?.setConfettiVisible(false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logScreenView("eSIM | Manual Installation", "New_Prepaid")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Animates layoutSecond when its child layoutFourth changes visibility; it needs
        // layoutSecond to have a LayoutTransition set in the layout.
        binding.layoutSecond.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        binding.cardContainer.setOnClickListener {
            toggleExpandableSection(it)
        }
    }

    /**
     * The arrow is set from the new visibility: opening the section gives 0°, closing it gives
     * 180°.
     */
    private fun toggleExpandableSection(view: View) {
        binding.layoutFourth.visibility =
            if (binding.layoutFourth.visibility == View.GONE) View.VISIBLE else View.GONE

        binding.imageSecond.rotation =
            if (binding.layoutFourth.visibility == View.GONE) 180f else 0f
    }

    /**
     * True only between onResume and onPause.
     */
    override fun isActive(): Boolean = isResumed

    override fun showMaintenanceDialog(apiViolation: ApiViolation) {
        // Without an action there is no title or message to show, so no dialog appears.
        val maintenance = apiViolation.action ?: return
        context?.let { ctx ->
            dialogHelper.showMessageDialog(
                maintenance.title,
                maintenance.message,
                ctx.getString(ResourceIdsPrimary2.maintenanceDialogButton), dialogTag = maintenanceDialogTag
            )
        }
    }

    override fun navigateToNext() {
        findNavController().navigateToDestination(ResourceIds.nextDestination)
    }

    override fun navigateToMainScreen() {
        findNavController()
            .navigate(Directions.toMainScreen())
    }

    override fun getFragment(): ESimInstallationAlternativeFragment = this

    override fun openLink(linkValue: String) {
        openExternalUrl(context, linkValue)
    }

    override fun onApiViolation(apiViolation: ApiViolation) {
    }

    override fun showMessage(message: String) {
       //No action
    }

    override fun onPopupDismissed() {
    }

    override fun showApiViolation(apiViolation: ApiViolation) = showMaintenanceDialog(apiViolation)

    override fun navigateToError(apiViolation: ApiViolation) = showMaintenanceDialog(apiViolation)

    override fun showErrorDialog(message: String) = showMessage(message)

    override fun showErrorWithCode(code: Int, message: String) = showMessage(message)

    override fun openUrl(urlModel: UrlModel) {
        val activity = activity ?: return
        handleUrl(activity, urlModel, findNavController())
    }

    // Signed out, the user goes back to the start of the app.
    override fun openOnboarding() {
        context?.let { findNavController().navigateToHomeIfNeeded(it) }
    }

    /**
     * The bottom bar counts as hidden exactly while this screen is resumed.
     */
    override fun isBottomBarHidden(): Boolean = isResumed

    override fun onIdle() {
    }

    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            resendEmailTag -> {

            }
        }
    }

    override fun onDialogCancel(dialogTag: String) {

    }
}
