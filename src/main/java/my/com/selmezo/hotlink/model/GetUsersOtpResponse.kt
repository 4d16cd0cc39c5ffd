/*
 * A Serializable, immutable record of OTP session data; only otp may be null.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class GetUsersOtpResponse (
    val processId: String,
    val otpValidity: Int,
    val resendOtpTimer : Int,
    val otp: String?,
    val cookie: String,
    val isPostPre: String,
    val brand: String
) :  Serializable
