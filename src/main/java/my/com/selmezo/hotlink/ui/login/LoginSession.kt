package my.com.selmezo.hotlink.ui.login

import android.content.Context
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.MicroserviceToken

/**
 * Whether someone is logged in, read from the stored prepaid and postpaid tokens.
 */
object LoginSession {

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * A stored token counts only with a non-empty main msisdn; prepaid is checked first.
     */
    @JvmStatic
    fun isLoggedIn(context: Context): Boolean {
        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        return listOf("prepaidToken", "postpaidToken").any { key ->
            val token = try {
                json.decodeFromString<MicroserviceToken?>(prefs.getString(key, "").orEmpty())
            } catch (e: IllegalArgumentException) {
                null
            }
            !token?.user?.mainmsisdn.isNullOrEmpty()
        }
    }
}
