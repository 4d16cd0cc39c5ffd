/*
 * Downloads and installs an eSIM profile through the platform EuiccManager, using the activation
 * code from the stored eSIM registration response, and then shows a success or failure state.
 * onCreate wires the view model to this fragment, registers a broadcast receiver for the download
 * result, and starts the download. The result comes back as a broadcast to the receiver. The
 * receiver is built with the activity and this fragment, which exposes showInstallationSuccess and
 * showInstallationFailure publicly. Both outcome methods write the screen state into the view
 * model's LiveData, which the data-bound layout displays, and then report the outcome through
 * updateInstallationStatus.
 */
package my.com.selmezo.maxishotlinkui.login.esim.installation

import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.handleUrl
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.base.StatusBarFragment
import app.ui.binding.ButtonsBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dialog.DialogLauncher
import app.dialog.DialogListener
import esim.getESimRegistrationResponse
import esiminstallation.ESimInstallationNavigator
import app.esim.install.ESimInstallationViewModel
import app.esim.install.EsimInstallationReceiver
import compat.ContextIcons
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.PreferenceStore
import resources.R

class ESimInstallationFragment : StatusBarFragment(), ESimInstallationNavigator, DialogListener {

    /**
     * Koin provides the view model. Its LiveData getters hold all visible state, and the layout
     * reads them through the binding set in onCreateView.
     */
    private val viewModel: ESimInstallationViewModel by viewModel()
    private lateinit var binding: ButtonsBinding
    /**
     * Stays null until startEsimDownload runs, and stays null on devices where the eUICC system
     * service is unavailable.
     */
    private var euiccManager: EuiccManager? = null
    /**
     * Set in registerDownloadReceiver and cleared in onDestroy, so the registration spans the
     * fragment's lifetime rather than its view's.
     */
    private var downloadReceiver: EsimInstallationReceiver? = null
    private val maintenanceDialogTag = "dialogMaintenance"
    private val dialogHelper = DialogLauncher(this)
    /**
     * Both lateinit fields are assigned only when a download is actually requested, so reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var packageIntent: Intent
    lateinit var callbackIntent: PendingIntent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator is set before the download starts, so view model callbacks already reach
        // this fragment.
        viewModel.navigator = this
        // The receiver is registered before the download is requested, so the result broadcast
        // cannot arrive while nothing is listening.
        registerDownloadReceiver()
        if (context != null) startEsimDownload()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ButtonsBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        (activity as? RevampMainActivity)?.setConfettiVisible(false)
        return binding.root
    }

    override fun onDestroy() {
        val ctx = context
        val receiver = downloadReceiver
        // The receiver is null when registration was skipped for lack of an activity or context,
        // and then nothing is unregistered.
        if (ctx != null && receiver != null)
            ctx.unregisterReceiver(receiver)
        downloadReceiver = null
        super.onDestroy()
    }

    override fun getNavHostFragment(): ESimInstallationFragment {
        return this
    }

    override fun navigateToError(apiViolation: ApiViolation) {
        // A dialog appears only when the violation carries an action and the fragment is attached;
        // otherwise the error is silently dropped.
        apiViolation.action?.let { action ->
            context?.let {
                dialogHelper.showMessageDialog(
                    title = action.title,
                    message = action.message,
                    negative = it.getString(R.string.maintenance_button),
                    dialogTag = maintenanceDialogTag
                )
            }

        }
    }

    override fun navigateToNext() {
        findNavController().navigate(Directions.actionToNextScreen())
    }

    override fun openManualInstallation() {
        findNavController().navigate(R.id.eSimInstallationAlternativeFragment)
    }

    override fun openOnboarding() {
        findNavController().navigate(R.id.eSimOnBoardingFragment)
    }

    override fun onIdle() {

    }

    override fun onDialogPositive(dialogTag: String) {

    }

    override fun onDialogCancel(dialogTag: String) {

    }

    override fun onDismiss() {

    }

    override fun isBottomBarHidden(): Boolean {
        // The bottom bar counts as hidden exactly while the fragment is resumed.
        return isResumed
    }

    private fun registerDownloadReceiver() {
        activity?.let { act ->
            context?.let { ctx ->
                val receiver = EsimInstallationReceiver(
                    act,
                    this
                )
                downloadReceiver = receiver
                // This action must equal the one on packageIntent in startEsimDownload, or the
                // result broadcast never matches this filter.
                val intentFilter =
                    IntentFilter("download_subscription")
                // Only a sender holding this permission can deliver to the receiver.
                val permission =
                    "my.com.selmezo.hotlink.production.lpa.permission.BROADCAST"
                // The overload that takes receiver flags exists from API 33. Marking the receiver
                // not exported keeps other apps from delivering to it.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    ctx.registerReceiver(
                        receiver,
                        intentFilter,
                        permission,
                        null,
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    ctx.registerReceiver(receiver, intentFilter, permission, null)
                }
            }
        }
    }

    /**
     * A retry repeats the whole download request, so it increments the counter again.
     */
    override fun onRefresh() {
        startEsimDownload()
    }

    fun startEsimDownload() {
        val ctx = context ?: return
        // getSystemService returns null when the service is absent, hence the nullable cast
        // checked below.
        euiccManager =
            ctx.getSystemService(Context.EUICC_SERVICE) as EuiccManager?
        val regId = getESimRegistrationResponse(ctx)?.eSimRegId
        val activationCode = getESimRegistrationResponse(ctx)?.activationCode
        // With no activation code, the method only logs and returns: the UI is left unchanged and
        // the counter is not incremented.
        if (activationCode == null) {
            FirebaseCrashlytics.getInstance().recordException(
                java.lang.Exception("ESim: Activation code is not found for this ESimRegId: $regId")
            )
            return
        }
        if (euiccManager == null) {
            FirebaseCrashlytics.getInstance().recordException(
                java.lang.Exception("ESim: This device is not supported for this ESimRegId: $regId")
            )
            return
        }
        if (euiccManager?.isEnabled == true) {
            val subscription = DownloadableSubscription.forActivationCode(activationCode)
            packageIntent = Intent("download_subscription")
                .setPackage(ctx.packageName)
            // The callback must stay mutable so the system can add the download result to it
            callbackIntent = PendingIntent.getBroadcast(
                ctx, 100,
                packageIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            // Passing true asks the system to switch to the profile once it is downloaded. The
            // outcome is sent through callbackIntent to the receiver registered above.
            euiccManager?.downloadSubscription(subscription, true, callbackIntent)
            // The counter tracks requests against outcomes: each request adds 1 and each outcome
            // subtracts 1. For example, two refreshes before any result give 2, and one result
            // brings it back to 1.
            incrementCounter()
        } else {
            showInstallationFailure()
            FirebaseCrashlytics.getInstance().recordException(
                java.lang.Exception("ESim: Embedded subscriptions are currently not enabled on this ESimRegId: $regId")
            )
        }
    }

    fun showInstallationSuccess() {
        val ctx = context ?: return
        val msisdn = getESimRegistrationResponse(ctx)?.msisdn
        viewModel.getIcon().value =
            ContextIcons.getDrawable(ctx, R.drawable.ic_esim_install_success)
        viewModel.getShowInstallButton().value = true
        viewModel.getIsLoading().value = false
        viewModel.getIsRetryRequired().value = false
        viewModel.getTitle().value = ctx.getString(R.string.esim_install_success_title)
        // A missing msisdn becomes an empty string in the message, not the text "null".
        viewModel.getMessage().value = ctx.getString(R.string.esim_install_success_message, msisdn ?: "")
        AnalyticsEvents.logParamsEvent(
            "esim_status",
            "eSIM",
            "Installation successful",
            "eSIM Purchase",
            listOf(GaEventParam("eSIM_type", "New_Prepaid")),
            "eSIM | Install"
        )
        // Clears the flag that the failure path sets at 248, so the stored flag reflects only the
        // latest outcome.
        PreferenceStore.remove(
            ctx,
            "isInstallationFailed"
        )
        decrementCounter()
        viewModel.updateInstallationStatus(true)
    }

    fun showInstallationFailure() {
        context?.let { ctx ->
            AnalyticsEvents.logParamsEvent(
                "esim_error",
                "eSIM",
                "eSIM installation failed",
                "eSIM Purchase",
                listOf(
                    GaEventParam(
                        "eSIM_type",
                        "New_Prepaid"
                    )
                ),
                "eSIM | Install"
            )
            viewModel.getIcon().value =
                ContextIcons.getDrawable(ctx, R.drawable.ic_esim_install_failed)
            viewModel.getShowInstallButton().value = true
            // Unlike the success path, isLoading stays true here, alongside the retry and
            // manual-install flags.
            viewModel.getIsLoading().value = true
            viewModel.getIsRetryRequired().value = true
            viewModel.getTitle().value = ctx.getString(R.string.esim_install_failed_title)
            viewModel.getMessage().value = ctx.getString(R.string.esim_install_failed_message)
            viewModel.getButtonText().value = ctx.getString(R.string.esim_install_failed_button)
            viewModel.getIsManualInstallEnabled().value = true
            viewModel.getIsManuallyInstalled().value = false
            viewModel.getIsInstallFailed().value = true
            viewModel.getSecondaryButtonText().value = ctx.getString(R.string.esim_install_failed_secondary_button)
            // Persisting the flag lets the failure outlive this fragment. The success path removes
            // it again.
            PreferenceStore.putBoolean(ctx, "isInstallationFailed", true)
            decrementCounter()
            viewModel.updateInstallationStatus(false)
        }
    }

    private fun incrementCounter() {
        // A null count is treated as 0, so the first request yields 1.
        viewModel.getRetryCount().value = (viewModel.getRetryCount().value ?: 0) + 1
    }

    fun decrementCounter() {
        viewModel.getRetryCount().value = (viewModel.getRetryCount().value ?: 0) - 1
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
        //no-op
    }

    override fun showErrorDialog(message: String) {
        //no-op
    }

    // The code is ignored; the message goes the way of showErrorDialog.
    override fun showErrorWithCode(code: Int, message: String) = showErrorDialog(message)

    override fun openUrl(urlModel: UrlModel) {
        // Without an attached activity the URL is ignored.
        activity?.let { handleUrl(it, urlModel, findNavController()) }
    }
}
