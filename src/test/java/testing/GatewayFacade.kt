/*
 * Lets tests build the app's ApiFacade against a MockWebServer, and hands screens a fixed
 * signed-in token without going through sign-in.
 */
package testing

import app.binding.adapters.ApiFacade
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import my.com.selmezo.hotlink.model.Account
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.Subscription
import my.com.selmezo.hotlink.model.User
import my.com.selmezo.hotlink.network.ApiGatewayBearerClient
import my.com.selmezo.hotlink.network.ApiGatewayClient
import my.com.selmezo.hotlink.network.GoogleGeocoderGatewayClient
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** ApiFacade over the gateway clients with AppModules' converters, pointed at a local server's /prod/. */
fun gatewayFacade(server: MockWebServer): ApiFacade {
    // Retrofit asks converters in the order they were added, so String bodies go through Scalars
    // and everything else through Moshi.
    val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/prod/"))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
    // All three clients share this one Retrofit instance, so every call, geocoder calls included,
    // reaches the same local server under /prod/.
    return ApiFacade(
        retrofit.create(ApiGatewayClient::class.java),
        retrofit.create(ApiGatewayBearerClient::class.java),
        retrofit.create(GoogleGeocoderGatewayClient::class.java)
    )
}

/** The signed-in user's token (number 60123, account A1) that the tests hand the screens. */
fun signedInToken(isPostpaid: Boolean = false) = MicroserviceToken("access", "refresh", "Bearer", 0L,
    User("uuid", false, null, null, "brand", "60123"),
    listOf(Account("A1", listOf(Subscription("60123", null, "plan", "Principle", null, null)))),
    "", null, null, null, isPostpaid = isPostpaid)
