package app.callback2

import java.io.Serializable

data class CacheableResponse(private val expiryInMilliseconds: Long, val code: Int,
                             val message: String, val body: String) : Serializable {
    /**
     * True while the expiry time is still in the future, which is the opposite of what the name
     * says.
     */
    val isExpired get() = expiryInMilliseconds > System.currentTimeMillis()
}
