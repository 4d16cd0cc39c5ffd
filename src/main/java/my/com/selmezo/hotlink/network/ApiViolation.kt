/*
 * Holds one error entry from an API reply, with its code, message and optional Maintenance. Each
 * flag compares code exactly and case-sensitively against fixed strings. All the strings differ,
 * so at most one flag is true at a time.
 */
package my.com.selmezo.hotlink.network

open class ApiViolation(val code: String, val message: String, val action: Maintenance?) {
    /**
     * These are instance properties, not companion constants, so other code can read them only
     * through an ApiViolation object.
     */
    val MAINTENANCE_CODE = "98"
    val VOUCHER_MAINTENANCE_CODE = "-503"
    val ESTATEMENT_TAC_RE_ATTEMPT_CODE = "TAC0001"
    val BLOCKED_TOPUP_R7 = "R7"
    val BLOCKED_TOPUP_R9 = "R9"
    val REFRESH_SO1 = "118"
    val LOGIN_ERROR_110 = "110"
    val LOGIN_ERROR_111 = "111"
    val SOS_TOPUP = "SOS_TOPUP"

    val isMaintenance: Boolean
        get() = code == MAINTENANCE_CODE

    val isVoucherMaintenance: Boolean
        get() = code == VOUCHER_MAINTENANCE_CODE

    val isTacReAttempt: Boolean
        get() = code == ESTATEMENT_TAC_RE_ATTEMPT_CODE

    val isTopUpBlocked: Boolean
        get() = (code == BLOCKED_TOPUP_R7 || code == BLOCKED_TOPUP_R9)

    val isRefreshSo1Offers: Boolean
        get() = code == REFRESH_SO1

    val isLoginError: Boolean
        get() = (code == LOGIN_ERROR_110 || code == LOGIN_ERROR_111)

    val isSosTopUp: Boolean
        get() = code == SOS_TOPUP
}
