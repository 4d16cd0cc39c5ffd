package testing

import app.binding.adapters.ApiFacade
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import my.com.selmezo.hotlink.network.ApiGatewayBearerClient
import my.com.selmezo.hotlink.network.ApiGatewayClient
import my.com.selmezo.hotlink.network.GoogleGeocoderGatewayClient
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** ApiFacade over the gateway clients with AppModules' converters, pointed at a local server's /prod/. */
fun gatewayFacade(server: MockWebServer): ApiFacade {
    val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/prod/"))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
    return ApiFacade(
        retrofit.create(ApiGatewayClient::class.java),
        retrofit.create(ApiGatewayBearerClient::class.java),
        retrofit.create(GoogleGeocoderGatewayClient::class.java)
    )
}
