/*
 * Statuses the API can report, parsed from a status string with case ignored.
 */
package com.albelio.maxis.faceid.model.enums

import androidx.annotation.Keep

@Keep
enum class ApiStatusState {
    SUCCESS, FAILED, PENDING, PASSED;

    companion object {
        fun fromStatus(status: String?): ApiStatusState {

            // Both "fail" and "failed" map to FAILED. Null or any other string, for example
            // "done", throws IllegalArgumentException rather than returning a default.
            return when (status?.lowercase()) {
                "success" -> ApiStatusState.SUCCESS
                "fail" -> ApiStatusState.FAILED
                "failed" -> ApiStatusState.FAILED
                "pending" -> ApiStatusState.PENDING
                "passed" -> ApiStatusState.PASSED
                else -> throw IllegalArgumentException("Unknown ApiState string: $status")
            }
        }
    }
}
