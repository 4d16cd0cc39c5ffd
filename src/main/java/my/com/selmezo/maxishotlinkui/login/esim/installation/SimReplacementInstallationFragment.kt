/*
 * Downloads an eSIM profile from the activation code in the view model's simInfo and turns the
 * outcome into screen state. When the view is created it registers a receiver for the
 * "download_subscription" action and observes simInfo. Each non-null value starts an install
 * unless the stored "isInstallationSuccess" flag is true. startInstallation raises a pending count
 * in the view model, then either hands EuiccManager a PendingIntent that broadcasts that action
 * back to this app, or reports failure at once. showInstallationFailed and showInstallationSuccess
 * fill the view model's LiveData fields, lower the count and submit the result; onDestroy
 * unregisters the receiver.
 */
package my.com.selmezo.maxishotlinkui.login.esim.installation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import app.base.LightStatusBarBaseFragment
import app.binding.adapters.AnalyticsEvents
import app.esim.install.ESimInstallViewModel
import app.esim.install.PostpaidPlanItemNavigator
import app.esim.install.SimReplacementReceiver
import app.preferences.PreferenceStore
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.ControlsBinding
import app.util.warmUpCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import compat.ContextIcons
import esim.buildFirebaseESimType
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.SimInfo
import my.com.selmezo.hotlink.navigateToDestination
import org.koin.androidx.viewmodel.ext.android.viewModel

class SimReplacementInstallationFragment : LightStatusBarBaseFragment<ControlsBinding, ESimInstallViewModel>(),
    PostpaidPlanItemNavigator {

    val viewModel by viewModel<ESimInstallViewModel>()

    /**
     * Fetched again on each startInstallation; it stays null when the device has no EUICC service,
     * and that leads to the "not supported" failure branch.
     */
    private var euiccManager: EuiccManager? = null
    /**
     * Non-null only while the receiver is registered: registerDownloadReceiver checks it to avoid
     * a second registration, and onDestroy clears it after unregistering.
     */
    private var downloadReceiver: SimReplacementReceiver? = null
    /**
     * Assigned only on the download path, so reading this or callbackIntent before a download has
     * started throws UninitializedPropertyAccessException.
     */
    lateinit var packageIntent: Intent
    lateinit var callbackIntent: PendingIntent

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_sim_replacement_installation

    override fun provideViewModel(): ESimInstallViewModel {
        return viewModel
    }

    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        // Registered before simInfo is observed, so the receiver is in place before any download
        // can report back.
        registerDownloadReceiver()
        // Bound to viewLifecycleOwner, and each new simInfo value re-runs the check, so a value
        // posted again starts another download unless the success flag is set.
        context?.let { ctx ->
            viewModel.simInfo.observe(viewLifecycleOwner) { info ->
                handleSimInfo(ctx, info)
            }
        }

    }

    private fun handleSimInfo(ctx: Context, info: SimInfo?) {
        // Defaults to false when the key is absent; a stored true blocks only automatic starts,
        // because onInstallClick calls startInstallation directly.
        val isInstallationSuccess = PreferenceStore.getBoolean(ctx, "isInstallationSuccess", false)
        if (info != null && !isInstallationSuccess) {
            startInstallation()
        }
    }

    private fun registerDownloadReceiver() {
        val activity = activity ?: return
        val context = context ?: return
        // Repeated view creation keeps the first receiver, matching the single unregister in
        // onDestroy.
        if (downloadReceiver != null) return
        val receiver = SimReplacementReceiver(activity, this)
        downloadReceiver = receiver

        // The flag overload exists from API 33; RECEIVER_NOT_EXPORTED keeps other apps' broadcasts
        // out, and on every version the permission string limits senders to holders of that
        // permission.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(
                receiver,
                IntentFilter("download_subscription"),
                "my.com.selmezo.hotlink.production.lpa.permission.BROADCAST",
                null,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(
                receiver,
                IntentFilter("download_subscription"),
                "my.com.selmezo.hotlink.production.lpa.permission.BROADCAST",
                null
            )
        }
    }

    fun startInstallation() {
        context?.let { ctx ->
            euiccManager = ctx.getSystemService(Context.EUICC_SERVICE) as EuiccManager?
            val eSimRegId = viewModel.simInfo.value?.getESimRegId()
            val activationCode = viewModel.simInfo.value?.getActivationCode()
            // Raised before any branch runs, so every branch must lower it exactly once: the
            // failure branches do so through showInstallationFailed, the download path through a
            // later outcome call or updateViewState.
            resetInstallationState()
            if (!activationCode.isNullOrEmpty()) {
                euiccManager?.let {
                    // A manager can exist while eSIM is disabled or unavailable, so both cases are
                    // checked.
                    if (it.isEnabled) {
                        val downloadableSubscription =
                            DownloadableSubscription.forActivationCode(activationCode)
                        // The explicit package makes the broadcast reach only this app's receiver;
                        // it also allows the mutable PendingIntent below to be created on newer
                        // Android versions.
                        packageIntent = Intent("download_subscription").setPackage(ctx.packageName)

                        // Fixed request code 100 with FLAG_UPDATE_CURRENT means a retry reuses the
                        // same PendingIntent; FLAG_MUTABLE lets the system add its result extras
                        // when it fires.
                        callbackIntent = PendingIntent.getBroadcast(
                            ctx,
                            100,
                            packageIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        )
                        // The true argument asks the system to switch to the profile once it is
                        // downloaded; the result arrives later through callbackIntent, not as a
                        // return value.
                        it.downloadSubscription(
                            downloadableSubscription,
                            true,
                            callbackIntent
                        )

                    } else {
                        showInstallationFailed()
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("ESim: Embedded subscriptions are currently not enabled on this ESimRegId: $eSimRegId"))
                    }
                } ?: run {
                    // Reached when getSystemService returned null for the EUICC service.
                    showInstallationFailed()
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("ESim: This device is not supported for this ESimRegId: $eSimRegId"))
                }
            } else {
                showInstallationFailed()
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("ESim: Activation code is not found for this ESimRegId: $eSimRegId"))
            }
        }
    }

    private fun resetInstallationState() {

        viewModel.incrementPendingCount()
    }

    /**
     * Each call lowers the count by one, so calling it twice for one started download leaves the
     * count below the number of downloads still running.
     */
    fun completeInstallationState() {
        viewModel.decrementPendingCount()
    }

    /**
     * Called by SimReplacementReceiver when the resolution activity could not be started: no
     * result will come for this download, so the pending count raised in resetInstallationState
     * is lowered again and the screen leaves its installing state.
     */
    fun updateViewState() {
        completeInstallationState()
    }

    fun showInstallationFailed() {
        // With no context, for example after detach, nothing here runs, including the count
        // decrement and the result submission.
        context?.let { ctx ->

            val simInfo = viewModel.simInfo.value
            simInfo?.let {
                AnalyticsEvents.logParamsEvent(
                    "esim_error",
                    "eSIM",
                    "eSIM installation failed",
                    "eSIM Purchase",
                    listOf(
                        GaEventParam(
                            "eSIM_type",
                            buildFirebaseESimType(it, viewModel.getPrepaidToken() ?: viewModel.getPostpaidToken())
                        )
                    ),
                    if (it.isP2E()) "Convert eSIM | Installation" else "Transfer eSIM | Installation"
                )
            }
            viewModel.getHeader().value = ContextIcons.getDrawable(ctx, AppDrawables.installationFailedImage)
            viewModel.getCtaVisible().value = true
            viewModel.getLoading().value = true
            viewModel.getDoneFlag().value = true
            viewModel.getTitle().value = ctx.getString(ResourceIdsPrimary2.installationFailedTitle)
            viewModel.getDescription().value = ctx.getString(ResourceIdsPrimary2.installationFailedDescription)
            viewModel.getPrimaryButtonText().value = ctx.getString(ResourceIdsPrimary2.installationFailedPrimaryButton)
            viewModel.getRetryVisible().value = true
            viewModel.getManualInstallation().value = false
            viewModel.getIssueFlag().value = true
            viewModel.getSecondaryButtonText().value = ctx.getString(ResourceIdsPrimary2.installationFailedSecondaryButton)
            // Lowered only after all state fields are set, then the failure is submitted.
            completeInstallationState()
            viewModel.submitInstallationUpdate(false)
        }
    }

    fun showInstallationSuccess() {
        context?.let { ctx ->
            viewModel.getHeader().value = ContextIcons.getDrawable(ctx, AppDrawables.installationSuccessImage)
            viewModel.getCtaVisible().value = true
            viewModel.getLoading().value = false
            viewModel.getDoneFlag().value = false
            viewModel.getRetryVisible().value = false
            viewModel.getTitle().value = ctx.getString(ResourceIdsPrimary2.installationSuccessTitle)
            // The description comes from the view model's MSISDN message rather than a string
            // resource.
            viewModel.getDescription().value = viewModel.getMsisdnMessage()
            // Marked installed before the count is lowered and the success result is submitted;
            // analytics here are logged after the state update, whereas the failure path logs them
            // first.
            viewModel.markInstalled()
            completeInstallationState()
            viewModel.submitInstallationUpdate(true)
            val simInfo = viewModel.simInfo.value
            simInfo?.let {
                AnalyticsEvents.logParamsEvent(
                    "esim_status",
                    if (it.isP2E()) "eSIM_convert" else "eSIM_transfer",
                    "Installation successful",
                    if (it.isP2E()) "Convert Physical SIM to eSIM" else "eSIM to eSIM",
                    listOf(
                        GaEventParam(
                            "eSIM_type",
                            buildFirebaseESimType(it, viewModel.getPrepaidToken() ?: viewModel.getPostpaidToken())
                        )
                    ),
                    if (it.isP2E()) "Convert eSIM | Installation" else "Transfer eSIM | Installation"
                )
            }
        }
    }

    /**
     * A manual retry skips the stored success-flag check that handleSimInfo applies.
     */
    override fun onInstallClick() {
        startInstallation()
    }

    override fun navigateToHelp() {
        context?.let { ctx ->
            warmUpCache(ctx)
            findNavController().navigateToDestination(ResourceIds.helpDestination)
        }
    }

    override fun navigateToHome() {
        findNavController().navigate(ResourceIds.homeDestination)
    }

    /**
     * Unregistered in onDestroy rather than onDestroyView, so one receiver lives through view
     * recreations; it is released only when a context is still available.
     */
    override fun onDestroy() {
        downloadReceiver?.let { receiver ->
            context?.let {
                it.unregisterReceiver(receiver)
                downloadReceiver = null
            }
        }
        super.onDestroy()
    }

}
