/*
 * Holds fixed string values for SIM status, SIM type, eSIM registration type and eSIM install
 * outcome, each a compile-time constant inlined where it is used.
 */
package my.com.selmezo.hotlink.model

object ModelConstant {
    const val SIM_STATUS_DOWNLOAD = "DOWNLOAD"
    const val SIM_STATUS_INELIGIBLE = "INELIGIBLE"
    const val SIM_STATUS_RETRY = "RETRY"
    const val SIM_STATUS_ELIGIBLE = "ELIGIBLE"
    const val ESIM_COMPLETED = "COMPLETED"
    /**
     * These upper-case SIM type values and the lower-case ones below are separate sets, so a plain
     * string comparison never matches one against the other.
     */
    const val FIREBASE_SIM_TYPE_E2E = "E2E"
    const val FIREBASE_SIM_TYPE_P2E = "P2E"
    const val SIM_TYPE_ESIM = "esim"
    const val SIM_TYPE_PHYSICAL = "physical"
    const val ESIM_BARRED_STATUS = "B"
    const val ESIM_REG_TYPE_NEW_REGISTRATION = "NEW_REGISTRATION"
    const val ESIM_REPLACEMENT = "ESIM_REPLACEMENT"
    const val ESIM_INSTALL_SUCCESS = "INSTALL_SUCCESS"
    const val ESIM_INSTALL_FAILED = "INSTALL_FAILED"
    const val DOWNLOAD_READY = "DOWNLOAD_READY"
    const val DSA_500 = "DSA_500"
}
