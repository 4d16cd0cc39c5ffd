/*
 * Handles the download-result broadcast for the SIM replacement screen in the same way as
 * EsimInstallationReceiver, but reports to SimReplacementInstallationFragment. The registration id
 * comes from the fragment's view model instead of the stored registration response. A successful
 * download also stores an "isInstallationSuccess" flag before the success view is shown. A
 * resolvable error opens the platform resolution screen with the fragment's callbackIntent, and a
 * hard error shows the failure view and logs the error extras.
 */
package app.esim.install

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.telephony.euicc.EuiccManager
import app.preferences.PreferenceStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import esim.logESimError
import my.com.selmezo.maxishotlinkui.login.esim.installation.SimReplacementInstallationFragment

class SimReplacementReceiver(
    private val activity: Activity,
    private val fragment: SimReplacementInstallationFragment
) : BroadcastReceiver() {

    private var euiccManager: EuiccManager? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        euiccManager = context?.getSystemService(Context.EUICC_SERVICE) as EuiccManager
        // Read on each broadcast; it is null when the view model holds no SIM info and is then
        // logged as an empty string.
        val eSimRegId = fragment.viewModel.simInfo.value?.getESimRegId()

        if (euiccManager != null && ACTION_DOWNLOAD_SUBSCRIPTION == intent?.action) {
            // A missing integer extra reads as 0, and a missing SM-DX code string is null.
            val errorCode = intent.getIntExtra(
                EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_ERROR_CODE, 0
            )
            val operationCode = intent.getIntExtra(
                EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_OPERATION_CODE, 0
            )
            val smdxSubjectCode = intent.getStringExtra(
                EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_SMDX_SUBJECT_CODE
            )
            val smdxReasonCode = intent.getStringExtra(
                EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_SMDX_REASON_CODE
            )

            // Has the same three outcomes as EsimInstallationReceiver; any other result code does
            // nothing.
            when (resultCode) {
                EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK -> {
                    // The flag is written through the context this broadcast was delivered with.
                    PreferenceStore.putBoolean2(context, "isInstallationSuccess", true)
                    fragment.showInstallationSuccess()
                }

                EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR -> {
                    try {
                        val callbackIntent = fragment.callbackIntent
                        euiccManager?.startResolutionActivity(
                            activity,
                            RESOLVE_REQUEST_CODE,
                            intent,
                            callbackIntent
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        FirebaseCrashlytics.getInstance().recordException(
                            Exception("Failed to start resolution activity for ESimRegId: $eSimRegId, error: ${e.message}")
                        )
                        // If the resolution screen cannot be opened, the fragment refreshes its
                        // view state, whereas EsimInstallationReceiver decrements a counter in
                        // this case.
                        fragment.updateViewState()
                    }
                }

                EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR -> {
                    fragment.showInstallationFailed()
                    logESimError(errorCode, operationCode, smdxSubjectCode, smdxReasonCode, eSimRegId ?: "")
                }
            }
        }
    }

    companion object {
        /**
         * Same request code and action string as in EsimInstallationReceiver.
         */
        private const val RESOLVE_REQUEST_CODE = 100
        private const val ACTION_DOWNLOAD_SUBSCRIPTION = "download_subscription"
    }
}
