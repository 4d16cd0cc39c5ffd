/*
 * Holds a process id, a cookie and a uuid, all non-null strings, and can be Java-serialized.
 */
package my.com.selmezo.hotlink.model

data class PutUsersOtpResponse(
    val processId: String,
    val cookie: String,
    val uuid: String,
) : java.io.Serializable
