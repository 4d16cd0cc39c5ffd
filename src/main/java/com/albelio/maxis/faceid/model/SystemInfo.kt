/*
 * Holds four required strings describing the device and the application. It is not a data class,
 * so equals compares identity.
 */
package com.albelio.maxis.faceid.model

import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
class SystemInfo(
    val deviceName: String,
    val osVersion: String,
    val sdkVersion: String,
    val applicationId: String
)
