/*
 * Immutable result holder whose three fields may each be null.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * It carries the kotlinx serialization annotation and also implements java.io.Serializable, so
 * either mechanism can handle it.
 */
@KSerializable
data class ESimRetryResponse(
    val nextPollingDate: Long?,
    val retryErrorCode: String?,
    val retryErrorMessage: String?
) : Serializable
