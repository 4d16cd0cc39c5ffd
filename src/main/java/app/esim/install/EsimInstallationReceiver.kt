/*
 * Turns the broadcast that arrives after an eSIM profile download into calls on the installation
 * fragment. Only intents with the action "download_subscription" are handled, and the receiver's
 * resultCode chooses between success, starting the platform resolution activity, and failure. The
 * resolution activity is given the fragment's callbackIntent. Failures are shown on the fragment
 * and logged together with the EuiccManager error extras and the stored registration id.
 */
package app.esim.install

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.telephony.euicc.EuiccManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import esim.getESimRegistrationResponse
import esim.logESimError
import my.com.selmezo.maxishotlinkui.login.esim.installation.ESimInstallationFragment

/** Handles eSIM installation result callbacks for [ESimInstallationFragment]. */
class EsimInstallationReceiver(
    private val activity: Activity,
    private val fragment: ESimInstallationFragment
) : BroadcastReceiver() {

    private var euiccManager: EuiccManager? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        euiccManager = context?.getSystemService(Context.EUICC_SERVICE) as EuiccManager
        // Used only in log messages; when no registration response is stored, an empty string is
        // logged.
        val eSimRegId = getESimRegistrationResponse(context)?.eSimRegId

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

            // resultCode is the result the platform attached to this broadcast; codes outside the
            // three cases below fall through and do nothing.
            when (resultCode) {
                EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK -> fragment.showInstallationSuccess()

                EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR -> {
                    try {
                        // The received intent is passed on unchanged, so the resolution activity
                        // works on the same download result.
                        euiccManager?.startResolutionActivity(
                            activity,
                            RESOLVE_REQUEST_CODE,
                            intent,
                            fragment.callbackIntent
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        FirebaseCrashlytics.getInstance().recordException(
                            Exception("Failed to start resolution activity for ESimRegId: $eSimRegId, error: ${e.message}")
                        )
                        // If the resolution screen cannot be opened, the fragment's counter is
                        // decremented instead of showing success or failure.
                        fragment.decrementCounter()
                    }
                }

                EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR -> {
                    fragment.showInstallationFailure()
                    logESimError(errorCode, operationCode, smdxSubjectCode, smdxReasonCode, eSimRegId ?: "")
                }
            }
        }
    }

    companion object {
        /**
         * Request code passed to startResolutionActivity.
         */
        private const val RESOLVE_REQUEST_CODE = 100
        private const val ACTION_DOWNLOAD_SUBSCRIPTION = "download_subscription"
    }
}
