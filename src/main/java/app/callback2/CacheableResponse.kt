package app.callback2

import java.io.Serializable

data class CacheableResponse(private val expiryInMilliseconds: Long, val code: Int,
                             val message: String, val body: String) : Serializable {
    /**
     * True while the expiry time is still in the future.
     */
    val isValid get() = expiryInMilliseconds > System.currentTimeMillis()
}
