package app.di

import android.app.Application
import app.about.AboutViewModel
import app.account.AccountDetailsViewModel
import app.account.AccountSettingsViewModel
import app.account.AccountViewModel
import app.addon.AddOnViewModel
import app.address.AddressViewModel
import analytics.AnalyticsTracker
import app.article.ArticleViewModel
import app.autopay.AutopayViewModel
import app.badge.BadgeViewModel
import app.balance.BalanceViewModel
import app.banner.BannerViewModel
import app.bill.BillViewModel
import app.biometric.BiometricViewModel
import app.calendar.CalendarViewModel
import app.calls.CallsViewModel
import app.card.CardViewModel
import app.cart.CartViewModel
import app.catalog.CatalogViewModel
import app.challenge.ChallengeViewModel
import app.chat.ChatViewModel
import app.checkin.CheckInViewModel
import app.checkout.CheckoutViewModel
import app.consent.ConsentViewModel
import app.contact.ContactViewModel
import app.coupon.CouponViewModel
import app.daily.DailyViewModel
import app.dashboard.DashboardViewModel
import app.datapass.DataPassViewModel
import app.deals.DealsViewModel
import app.delivery.DeliveryStatusViewModel
import app.delivery.DeliveryViewModel
import app.entertainment.EntertainmentViewModel
import app.esim.EsimActivationViewModel
import app.esim.EsimViewModel
import app.event.EventViewModel
import app.family.FamilyViewModel
import app.faq.FaqViewModel
import app.feedback.FeedbackViewModel
import app.game.GameViewModel
import app.gamification.GamificationDetailViewModel
import app.gamification.GamificationViewModel
import app.gift.GiftViewModel
import app.history.HistoryViewModel
import app.home.HomeViewModel
import inbox.InboxViewModel
import app.interceptor.BearerTokenInterceptor
import app.interceptor.GatewayTokenInterceptor
import app.interceptor.HeaderInterceptor
import app.interceptor.NetworkInterceptor
import internet.InternetViewModel
import app.kyc.KycViewModel
import app.language.LanguageViewModel
import app.leaderboard.LeaderboardViewModel
import app.lifestyle.LifestyleViewModel
import app.location.LocationViewModel
import login.LoginViewModel
import app.luckydraw.LuckyDrawViewModel
import app.maintenance.MaintenanceViewModel
import app.merchant.MerchantViewModel
import app.migration.MigrationViewModel
import app.mission.MissionDetailViewModel
import app.mission.MissionListViewModel
import app.mission.MissionViewModel
import app.music.MusicViewModel
import app.news.NewsViewModel
import app.notification.NotificationViewModel
import app.number.NumberViewModel
import app.onboarding.OnboardingViewModel
import app.order.OrderViewModel
import app.otp.OtpViewModel
import app.partner.PartnerViewModel
import app.pass.PassDetailViewModel
import app.pass.PassListViewModel
import app.password.PasswordViewModel
import app.payment.PaymentResultViewModel
import app.payment.PaymentViewModel
import app.permission.PermissionViewModel
import app.pin.PinViewModel
import app.plan.PlanViewModel
import app.points.PointsViewModel
import app.portin.PortInViewModel
import app.preferences.PreferenceStore
import app.privacy.PrivacyViewModel
import app.prize.PrizeDetailViewModel
import app.prize.PrizeViewModel
import app.profile.ProfileViewModel
import app.promo.PromoViewModel
import app.quiz.QuizViewModel
import app.rating.RatingViewModel
import app.receipt.ReceiptViewModel
import app.redemption.RedemptionHistoryViewModel
import app.redemption.RedemptionViewModel
import app.referral.ReferralViewModel
import app.registration.RegistrationViewModel
import app.reload.ReloadViewModel
import app.rewards.RewardsRevampViewModel
import app.roaming.RoamingViewModel
import app.scratch.ScratchViewModel
import app.search.SearchViewModel
import app.settings.SettingsViewModel
import app.share.ShareViewModel
import app.sharing.DataSharingViewModel
import app.shop.ShopViewModel
import app.sim.SimViewModel
import app.sms.SmsViewModel
import app.speed.SpeedTestViewModel
import app.spin.SpinResultViewModel
import app.spin.SpinViewModel
import app.splash.SplashViewModel
import app.stamp.StampViewModel
import app.statement.StatementDetailViewModel
import app.statement.StatementViewModel
import app.store.StoreLocatorViewModel
import app.streak.StreakViewModel
import app.subscription.SubscriptionDetailViewModel
import app.subscription.SubscriptionManageViewModel
import app.subscription.SubscriptionViewModel
import app.support.SupportViewModel
import app.survey.SurveyViewModel
import app.tabs.TabsViewModel
import app.terms.TermsViewModel
import app.theme.ThemeViewModel
import app.tier.TierBenefitsViewModel
import app.tier.TierProgressViewModel
import app.tier.TierViewModel
import app.topup.TopUpConfirmViewModel
import app.topup.TopUpViewModel
import app.transaction.TransactionDetailViewModel
import app.transaction.TransactionViewModel
import app.transfer.CreditTransferViewModel
import app.tutorial.TutorialViewModel
import app.update.UpdateViewModel
import app.upgrade.UpgradeViewModel
import app.usage.UsageViewModel
import app.binding.adapters.ApiFacade
import app.video.VideoViewModel
import app.viewmodel.web.WebViewViewModel
import voucher.VoucherViewModel
import app.wallet.WalletViewModel
import app.widget.WidgetViewModel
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

fun initDependencies(application: Application) {
    startKoin {
        androidContext(application)
        // All three modules are loaded together, so a get() in one module may resolve a definition
        // from another; list order does not decide resolution. startKoin may run only once per
        // process, so this belongs in Application startup.
        modules(listOf(networkModule, singletonModule, factoryModule))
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
    viewModel { AccountViewModel(androidApplication(), get()) }
    viewModel { AccountDetailsViewModel(androidApplication(), get()) }
    viewModel { DashboardViewModel(androidApplication(), get(), get()) }

    viewModel { RewardsRevampViewModel(androidApplication(), get(), get()) }
    viewModel { ReloadViewModel(androidApplication(), get(), get()) }
    viewModel { AddOnViewModel(androidApplication(), get(), get()) }
    viewModel { VoucherViewModel(androidApplication(), get(), get()) }
    viewModel { PlanViewModel(androidApplication(), get(), get()) }
    viewModel { PaymentViewModel(androidApplication(), get(), get()) }
    viewModel { PaymentResultViewModel(androidApplication(), get()) }
    viewModel { LoginViewModel(androidApplication(), get(), get()) }
    viewModel { OtpViewModel(androidApplication(), get(), get()) }
    viewModel { RegistrationViewModel(androidApplication(), get(), get()) }
    viewModel { OnboardingViewModel(androidApplication(), get(), get()) }
    viewModel { UsageViewModel(androidApplication(), get()) }
    viewModel { HistoryViewModel(androidApplication(), get()) }
    viewModel { RoamingViewModel(androidApplication(), get(), get()) }
    viewModel { BalanceViewModel(androidApplication(), get()) }
    viewModel { NotificationViewModel(androidApplication(), get()) }
    viewModel { InboxViewModel(androidApplication(), get()) }
    viewModel { ProfileViewModel(androidApplication(), get()) }
    viewModel { PassListViewModel(androidApplication(), get(), get()) }
    viewModel { PassDetailViewModel(androidApplication(), get(), get()) }
    viewModel { SettingsViewModel(androidApplication(), get()) }
    viewModel { LanguageViewModel(androidApplication(), get(), get()) }
    viewModel { ReferralViewModel(androidApplication(), get(), get()) }
    viewModel { ShareViewModel(androidApplication(), get(), get()) }
    viewModel { CreditTransferViewModel(androidApplication(), get()) }
    viewModel { SimViewModel(androidApplication(), get()) }
    viewModel { EsimViewModel(androidApplication(), get()) }
    viewModel { EsimActivationViewModel(androidApplication(), get()) }
    viewModel { PortInViewModel(androidApplication(), get()) }
    viewModel { KycViewModel(androidApplication(), get()) }
    viewModel { BiometricViewModel(androidApplication(), get(), get()) }
    viewModel { PinViewModel(androidApplication(), get()) }
    viewModel { PasswordViewModel(androidApplication(), get()) }
    viewModel { FaqViewModel(androidApplication(), get()) }
    viewModel { SupportViewModel(androidApplication(), get()) }
    viewModel { FeedbackViewModel(androidApplication(), get()) }
    viewModel { SurveyViewModel(androidApplication(), get()) }
    viewModel { StoreLocatorViewModel(androidApplication(), get()) }
    viewModel { BillViewModel(androidApplication(), get(), get()) }
    viewModel { GameViewModel(androidApplication(), get()) }
    viewModel { QuizViewModel(androidApplication(), get()) }
    viewModel { LuckyDrawViewModel(androidApplication(), get()) }
    viewModel { DealsViewModel(androidApplication(), get()) }
    viewModel { PromoViewModel(androidApplication(), get()) }
    // Takes no dependencies, so it can be created without any network or preference singletons.
    viewModel { TabsViewModel() }
    viewModel { PointsViewModel(androidApplication(), get(), get()) }
    viewModel { MissionListViewModel(androidApplication(), get()) }
    viewModel { MissionDetailViewModel(androidApplication(), get(), get()) }
    viewModel { BadgeViewModel(androidApplication(), get()) }
    viewModel { LeaderboardViewModel(androidApplication(), get()) }
    viewModel { SpinViewModel(androidApplication(), get()) }
    viewModel { SpinResultViewModel(androidApplication(), get()) }
    viewModel { RedemptionViewModel(androidApplication(), get(), get()) }
    viewModel { RedemptionHistoryViewModel(androidApplication(), get(), get()) }
    viewModel { PartnerViewModel(androidApplication(), get()) }
    viewModel { MerchantViewModel(androidApplication(), get(), get()) }
    viewModel { LifestyleViewModel(androidApplication(), get()) }
    viewModel { CatalogViewModel(androidApplication(), get(), get()) }
    viewModel { CartViewModel(androidApplication(), get(), get()) }
    viewModel { CheckoutViewModel(androidApplication(), get()) }
    viewModel { OrderViewModel(androidApplication(), get()) }
    viewModel { TierViewModel(androidApplication(), get()) }
    viewModel { TierBenefitsViewModel(androidApplication(), get()) }
    viewModel { TierProgressViewModel(androidApplication(), get()) }
    viewModel { CheckInViewModel(androidApplication(), get(), get()) }
    viewModel { StampViewModel(androidApplication(), get()) }
    viewModel { AutopayViewModel(androidApplication(), get(), get()) }
    viewModel { CardViewModel(androidApplication(), get()) }
    viewModel { WalletViewModel(androidApplication(), get()) }
    viewModel { FamilyViewModel(androidApplication(), get()) }
    viewModel { DataSharingViewModel(androidApplication(), get()) }
    viewModel { SubscriptionViewModel(androidApplication(), get()) }
    viewModel { SubscriptionDetailViewModel(androidApplication(), get()) }
    viewModel { SubscriptionManageViewModel(androidApplication(), get()) }
    viewModel { GiftViewModel(androidApplication(), get()) }
    viewModel { ContactViewModel(androidApplication(), get()) }
    viewModel { ChatViewModel(androidApplication(), get()) }
    viewModel { RatingViewModel(androidApplication(), get()) }
    viewModel { TutorialViewModel(androidApplication(), get()) }
    viewModel { PermissionViewModel(androidApplication(), get()) }
    viewModel { UpdateViewModel(androidApplication(), get(), get()) }
    viewModel { MaintenanceViewModel(androidApplication(), get(), get()) }
    viewModel { SearchViewModel(androidApplication(), get(), get()) }
    viewModel { AddressViewModel(androidApplication(), get()) }
    viewModel { LocationViewModel(androidApplication(), get()) }
    viewModel { EventViewModel(androidApplication(), get()) }
    viewModel { VideoViewModel(androidApplication(), get()) }
    viewModel { MusicViewModel(androidApplication(), get()) }
    viewModel { EntertainmentViewModel(androidApplication(), get()) }
    viewModel { NewsViewModel(androidApplication(), get()) }
    viewModel { ArticleViewModel(androidApplication(), get()) }
    viewModel { BannerViewModel(androidApplication(), get()) }
    viewModel { ConsentViewModel(androidApplication(), get()) }
    viewModel { TermsViewModel(androidApplication(), get()) }
    viewModel { PrivacyViewModel(androidApplication(), get()) }
    viewModel { AboutViewModel(androidApplication(), get()) }
    viewModel { ThemeViewModel(androidApplication(), get()) }
    viewModel { WidgetViewModel(androidApplication(), get()) }
    viewModel { CalendarViewModel(androidApplication(), get()) }
    viewModel { InternetViewModel(androidApplication(), get()) }
    viewModel { CallsViewModel(androidApplication(), get()) }
    viewModel { ChallengeViewModel(androidApplication(), get()) }
    viewModel { StreakViewModel(androidApplication(), get()) }
    viewModel { SmsViewModel(androidApplication(), get()) }
    viewModel { NumberViewModel(androidApplication(), get()) }
    viewModel { SpeedTestViewModel(androidApplication(), get()) }
    viewModel { CouponViewModel(androidApplication(), get()) }
    viewModel { ScratchViewModel(androidApplication(), get()) }
    viewModel { TransactionViewModel(androidApplication(), get()) }
    viewModel { TopUpViewModel(androidApplication(), get()) }
    viewModel { TopUpConfirmViewModel(androidApplication(), get()) }
    viewModel { TransactionDetailViewModel(androidApplication(), get()) }
    viewModel { DeliveryViewModel(androidApplication(), get()) }
    viewModel { DailyViewModel(androidApplication(), get()) }
    viewModel { DeliveryStatusViewModel(androidApplication(), get()) }
    viewModel { AccountSettingsViewModel(androidApplication(), get()) }
    // Depends only on the Application, so creating it never triggers construction of the network
    // clients.
    viewModel { SplashViewModel(androidApplication()) }
    viewModel { ReceiptViewModel(androidApplication(), get()) }
    viewModel { MissionViewModel(androidApplication(), get()) }
    viewModel { DataPassViewModel(androidApplication(), get()) }
    viewModel { UpgradeViewModel(androidApplication(), get()) }
    viewModel { MigrationViewModel(androidApplication(), get()) }
    viewModel { StatementViewModel(androidApplication(), get()) }
    viewModel { StatementDetailViewModel(androidApplication(), get()) }
    viewModel { GamificationViewModel(androidApplication(), get()) }
    viewModel { GamificationDetailViewModel(androidApplication(), get()) }
    viewModel { PrizeViewModel(androidApplication(), get()) }
    viewModel { PrizeDetailViewModel(androidApplication(), get()) }

}
