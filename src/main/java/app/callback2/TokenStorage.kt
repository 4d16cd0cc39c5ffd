/*
 * Reads the stored microservice token that the interceptors use to fill auth headers, returning
 * null when neither stored blob yields a token.
 */
package app.callback2

import android.content.Context
import app.preferences.PreferenceStore
import my.com.selmezo.hotlink.model.MicroserviceToken

// Prefers the prepaid token and falls back to the postpaid one
fun loadMicroserviceToken(context: Context): MicroserviceToken? {
    val prepaidTokenBlob = PreferenceStore.getString(
        context,
        "prepaidToken",
        ""
    )
    var token = prepaidTokenBlob?.convertToJavaObject(MicroserviceToken.serializer())
    // Only a null prepaid result falls through; a parsed prepaid token wins even when its access
    // token is empty.
    if (token == null) {
        val postpaidTokenBlob = PreferenceStore.getString(
            context,
            "postpaidToken",
            ""
        )
        token = postpaidTokenBlob?.convertToJavaObject(MicroserviceToken.serializer())
    }
    return token
}
