/*
 * Bundles a process id, an OTP and a cookie, all non-null strings, and can be Java-serialized.
 */
package my.com.selmezo.hotlink.model

data class PutUsersOtpRequest(
    val processId: String,
    val otp: String,
    val cookie: String
): java.io.Serializable
