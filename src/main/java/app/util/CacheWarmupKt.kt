/*
 * Clears cached responses for each account type whose token is stored, then asks the session
 * tracker to mark view models invalid. It also provides a getter and setter for the name kept
 * under the invalidateViewModel key in memory. Tokens are read from preferences and decoded as
 * JSON, and a failed decode counts as no token.
 */
package app.util

import android.content.Context
import app.binding.adapters.SessionTracker
import app.callback2.CacheClearer
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.MicroserviceToken

/**
 * For each stored prepaid or postpaid token, passes that account type's endpoint cache keys to [CacheClearer].
 */
fun warmUpCache(context: Context) {
    val prepaidTokenEncrypted = PreferenceStore.getString(context, "prepaidToken", "")
    val prepaidToken = try {
        // A malformed string throws, because kotlinx serialization's exceptions extend
        // IllegalArgumentException, and the catch turns that into null. The JSON literal null also
        // decodes to null.
        Json.decodeFromString(MicroserviceToken.serializer().nullable, prepaidTokenEncrypted)
    } catch (e: IllegalArgumentException) {
        null
    }

    if (prepaidToken != null) {
        // The format call fills %1$s with "prod", giving "/prod/api/v5.0/account/balance/credit#".
        // The two unformatted keys below have no such prefix.
        CacheClearer(context).clear(String.format("/%1\$s/api/v5.0/account/balance/credit#", "prod"))
        CacheClearer(context).clear(String.format("/%1\$s/api/v5.0/account/balance/data#", "prod"))
        CacheClearer(context).clear("/v2.0/whatshot/banners#")
        CacheClearer(context).clear("/hra/api/v1.0/quicklink/links#")
    }

    val postpaidTokenEncrypted = PreferenceStore.getString(context, "postpaidToken", "")
    val postpaidToken = try {
        Json.decodeFromString(MicroserviceToken.serializer().nullable, postpaidTokenEncrypted)
    } catch (e: IllegalArgumentException) {
        null
    }

    if (postpaidToken != null) {
        CacheClearer(context).clear(String.format("/%1\$s/api/v4.1/data/balance/postpaid#", "prod"))
        CacheClearer(context).clear(String.format("/%1\$s/api/v4.0/bills/all#", "prod"))
        CacheClearer(context).clear(String.format("/%1\$s/api/v4.0/bills/account#", "prod"))
        CacheClearer(context).clear(String.format("/%1\$s/api/v5.0/so1#", "prod"))
        CacheClearer(context).clear(String.format("/%1\$s/api/v2.0/whatshot/banners#", "prod"))
        CacheClearer(context).clear(String.format("/%1\$s/api/v1.0/quicklink/links#", "prod"))
    }

    // Runs whether or not either token was found.
    SessionTracker().markViewModelsInvalid(context)
}

fun getInvalidatedViewModel(): String? {
    return MemoryStore.get("invalidateViewModel") as? String
}

fun setInvalidatedViewModel(viewModelName: String) {
    MemoryStore.put("invalidateViewModel", viewModelName)
}
