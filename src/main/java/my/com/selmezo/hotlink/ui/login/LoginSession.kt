package my.com.selmezo.hotlink.ui.login

import android.content.Context
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.MicroserviceToken

/**
 * Whether someone is logged in, read from the stored prepaid and postpaid tokens.
 */
object LoginSession {

    private val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun isLoggedIn(context: Context): Boolean = storedToken(context) != null

    /**
     * The logged-in user's uuid, empty when nobody is logged in.
     */
    @JvmStatic
    fun getUserId(context: Context): String = storedToken(context)?.user?.uuid.orEmpty()

    /**
     * The stored prepaid token, else the postpaid one; a token counts only with a non-empty main
     * msisdn.
     */
    @JvmStatic
    fun storedToken(context: Context): MicroserviceToken? {
        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        return listOf("prepaidToken", "postpaidToken").firstNotNullOfOrNull { key ->
            try {
                json.decodeFromString<MicroserviceToken?>(prefs.getString(key, "").orEmpty())
            } catch (e: IllegalArgumentException) {
                null
            }?.takeIf { it.user.mainmsisdn.isNotEmpty() }
        }
    }
}
