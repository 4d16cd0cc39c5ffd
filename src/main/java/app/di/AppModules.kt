package app.di

import android.app.Application
import analytics.AnalyticsTracker
import app.balance.BalanceViewModel
import app.guide.CardViewModel
import app.home.HomeViewModel
import inbox.InboxViewModel
import app.interceptor.BearerTokenInterceptor
import app.interceptor.GatewayTokenInterceptor
import app.interceptor.HeaderInterceptor
import app.interceptor.NetworkInterceptor
import internet.InternetViewModel
import login.LoginViewModel
import app.preferences.PreferenceStore
import app.rewards.RewardsRevampViewModel
import app.roaming.RoamingViewModel
import app.settings.SettingsViewModel
import app.shop.ShopViewModel
import app.topup.TopUpViewModel
import app.binding.adapters.ApiFacade
import app.viewmodel.web.WebViewViewModel
import voucher.VoucherViewModel
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.OkHttpClientTimeout
import my.com.selmezo.hotlink.network.ApiGatewayBearerClient
import my.com.selmezo.hotlink.network.ApiGatewayClient
import my.com.selmezo.hotlink.network.GoogleGeocoderGatewayClient
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Koin modules providing all app-level dependencies
 */
private val singletonModule = module {
    // A single AnalyticsTracker is shared app-wide. It is built from the application context, so
    // holding it for the process lifetime does not retain any Activity.
    single { AnalyticsTracker(androidContext()) }
}

object AppModules {
    fun initDependencies(application: Application) {
        startKoin {
            androidContext(application)
            // All three modules are loaded together, so a get() in one module may resolve a definition
            // from another; list order does not decide resolution. startKoin may run only once per
            // process, so this belongs in Application startup.
            modules(listOf(networkModule, singletonModule, factoryModule))
        }
    }
}

// Network dependencies
private val networkModule = module {
    // Each get() is resolved by the parameter type ApiFacade declares. If two definitions in these
    // modules return the same type, resolution becomes ambiguous, so new singles should not
    // duplicate a client's type.
    single { ApiFacade(get(), get(), get()) }
    // KotlinJsonAdapterFactory uses reflection to build adapters for Kotlin classes and honours
    // their nullability and default values. Without it, Moshi cannot handle Kotlin classes that
    // have no generated adapters.
    single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    single { ScalarsConverterFactory.create() }
    // Reuses the shared Moshi single so that every Retrofit client parses JSON the same way.
    single { MoshiConverterFactory.create(get()) }
    // Koin builds a single lazily, on first request, and keeps it for the process. The stored
    // timeout is therefore read once, and a later change to the preference has no effect on this
    // client until the app restarts.
    single {
        // The timeout is stored as JSON; an unreadable value falls back to 30 s
        val jsonString = PreferenceStore.getString2(
            androidContext(),
            "okHttpClientTimeout",
            ""
        )
        // decodeFromString throws SerializationException, a subclass of IllegalArgumentException,
        // for an empty or malformed string, so the empty default read above always lands in this
        // catch and yields null.
        val timeout = try {
            // The type is nullable, so a stored JSON null decodes to null and takes the default.
            Json.decodeFromString<OkHttpClientTimeout?>(jsonString)
        } catch (_: IllegalArgumentException) {
            null
        }
        // With no stored value, an empty string or a value that fails to decode, both timeouts are
        // 30000 ms, i.e. 30 s. A stored value such as 15000 gives 15 s for both connecting and
        // reading.
        val timeoutMs = timeout?.okHttpClientTimeoutInMilliSec ?: 30000L
        val unit = TimeUnit.MILLISECONDS
        // Application interceptors run in the order they are added. Headers and the token are
        // attached before Chucker sees the request, so the recorded traffic shows what is actually
        // sent. The network interceptor runs once per network attempt, so it also runs on
        // redirects and retries.
        val client = OkHttpClient.Builder()
            .readTimeout(timeoutMs, unit)
            .connectTimeout(timeoutMs, unit)
            .addInterceptor(HeaderInterceptor(androidApplication()))
            .addInterceptor(BearerTokenInterceptor(androidApplication()))
            .addInterceptor(ChuckerInterceptor.Builder(androidApplication()).build())
            .addNetworkInterceptor(NetworkInterceptor())
            .build()
        // Retrofit asks converter factories in the order added. Scalars comes first so that String
        // and primitive bodies are passed through raw instead of being parsed as JSON by Moshi.
        // Reversing the order lets Moshi claim those types.
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(get<ScalarsConverterFactory>())
            .addConverterFactory(get<MoshiConverterFactory>())
            .baseUrl("https://gateway.example:4463/prod/")
            .build()
            .create(ApiGatewayBearerClient::class.java)
    }
    // Same setup as the bearer client above, except that GatewayTokenInterceptor replaces
    // BearerTokenInterceptor. Timeout parsing and the fallback to 30 s are the same, and both
    // clients read the same preference key, so a change to one block's timeout handling must be
    // repeated in the other.
    single {
        // The timeout is stored as JSON; an unreadable value falls back to 30 s
        val jsonString = PreferenceStore.getString2(
            androidContext(),
            "okHttpClientTimeout",
            ""
        )
        val timeout = try {
            Json.decodeFromString<OkHttpClientTimeout?>(jsonString)
        } catch (_: IllegalArgumentException) {
            null
        }
        val timeoutMs = timeout?.okHttpClientTimeoutInMilliSec ?: 30000L
        val unit = TimeUnit.MILLISECONDS
        // Same order as above: headers, then the gateway token, then Chucker. Moving Chucker
        // earlier would hide the added headers from its log.
        val client = OkHttpClient.Builder()
            .readTimeout(timeoutMs, unit)
            .connectTimeout(timeoutMs, unit)
            .addInterceptor(HeaderInterceptor(androidApplication()))
            .addInterceptor(GatewayTokenInterceptor(androidApplication()))
            .addInterceptor(ChuckerInterceptor.Builder(androidApplication()).build())
            .addNetworkInterceptor(NetworkInterceptor())
            .build()
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(get<ScalarsConverterFactory>())
            .addConverterFactory(get<MoshiConverterFactory>())
            .baseUrl("https://gateway.example:4463/prod/")
            .build()
            .create(ApiGatewayClient::class.java)
    }
    // This client sets no timeouts, so OkHttp's defaults apply rather than the stored value. It
    // also adds no header or token interceptors, so gateway credentials are never sent to the
    // geocoding host.
    single {
        val client = OkHttpClient.Builder()
            .addInterceptor(ChuckerInterceptor.Builder(androidApplication()).build())
            .addNetworkInterceptor(NetworkInterceptor())
            .build()
        // The base URL ends in a slash, which Retrofit requires. Relative endpoint paths are
        // resolved against it.
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(get<ScalarsConverterFactory>())
            .addConverterFactory(get<MoshiConverterFactory>())
            .baseUrl("https://maps.googleapis.com/maps/api/geocode/")
            .build()
            .create(GoogleGeocoderGatewayClient::class.java)
    }
}

/**
 * viewModel definitions create a new instance per ViewModelStoreOwner. Screens that share an owner
 * share the instance, and it is cleared together with that owner.
 */
private val factoryModule = module {

    // The first argument is the Application rather than an Activity context, so the view model may
    // outlive a configuration change without leaking a screen. The remaining arguments are
    // resolved by type from the modules above.
    viewModel { ShopViewModel(androidApplication(), get()) }

    // WebView
    viewModel { WebViewViewModel(get(), get()) }

    // Home
    viewModel { HomeViewModel(get(), get()) }

    viewModel { RewardsRevampViewModel(androidApplication(), get()) }
    viewModel { VoucherViewModel(androidApplication(), get()) }
    viewModel { LoginViewModel(androidApplication(), get()) }
    viewModel { RoamingViewModel(androidApplication(), get()) }
    viewModel { BalanceViewModel(androidApplication(), get()) }
    viewModel { InboxViewModel(androidApplication(), get()) }
    viewModel { SettingsViewModel(androidApplication(), get(), get()) }
    viewModel { CardViewModel(androidApplication(), get()) }
    viewModel { InternetViewModel(androidApplication(), get(), get()) }
    viewModel { TopUpViewModel(androidApplication(), get(), get()) }
}
