/*
 * Sets up the app's Koin dependency graph in three modules: a network module that builds three
 * Retrofit API clients on shared Moshi and converter singles, a module holding the analytics
 * tracker, and a factory module registering the screens' view models. AppModules.initDependencies
 * starts Koin with the application as context and loads all three modules. No single or view model
 * is created at that point, because Koin builds each single on first request and each view model
 * when a screen asks for it. View-model constructors get the application plus dependencies that
 * Koin matches by parameter type against the singles defined here, and gatewayUrl lets a system
 * property redirect every client's host.
 */
package app.di

import android.app.Application
import analytics.AnalyticsTracker
import app.balance.BalanceViewModel
import app.guide.CardViewModel
import app.home.HomeViewModel
import quicklink.QuickLinksMoreViewModel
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
import addons.AddOnPassesViewModel
import alertdialog.AlertDialogViewModel as AlertDialog1ViewModel
import alertdialog2.AlertDialogViewModel as AlertDialog2ViewModel
import alertdialog2.DealVoucherCodeViewModel
import alertdialog2.RewardDetailViewModel
import app.action.ActionViewModel
import app.addon.AddOnPurchaseViewModel
import app.alertdialog.AlertDialogViewModel
import app.bill.BillDetailsViewModel
import app.deeplink.DetailViewModel as InternetDetailViewModel
import app.detail.RewardsFilterViewModel
import app.details.DetailsViewModel
import app.esim.install.ESimInstallViewModel
import app.esim.install.ESimInstallationViewModel
import app.esim.registration.EsimRegistrationViewModel
import app.esim.tac.ESimViewModel
import app.estatement.EStatementViewModel
import app.fibre.FibreInfoViewModel
import app.lanrelix.ui.HomeViewModel as LanreLixHomeViewModel
import app.lanrelix.ui.RatePlanViewModel
import app.list.NextBillViewModel
import app.loyalty.reward.LoyaltyRewardsViewModel
import app.main.MainViewModel
import app.page.HotlinkMuPassesViewModel
import app.passes.PassesViewModel
import app.payment.PayWebViewModel
import app.promptdialog.PromptDialogViewModel
import app.reentry.ReentryPointsViewModel
import app.rewards.deal.DealDetailViewModel
import app.rewards.search.RewardsSearchViewModel
import app.rewards.voucher.UseRewardViewModel
import app.rewards.youtube.UnlimitedYoutubeViewModel
import app.roaming2.RoamingDetailsViewModel
import app.settings.BackNavViewModel
import app.settings.LicensesViewModel
import app.support.ui.SupportContactViewModel
import app.topup3.SosTopUpViewModel
import app.topup4.TopUpViewModel as TicketTopUpViewModel
import app.topup.ui.TopUpViewModel as PaymentAmountViewModel
import app.ui.listeners.DetailViewModel as AskATopUpDetailViewModel
import app.upsell.UpsellViewModel
import app.viewmodel.AppViewModel
import app.viewmodel.lifestyle.HomeViewModel as LifestyleHomeViewModel
import app.viewmodel.lifestyle.ListViewModel
import app.viewmodel3.HomeViewModel as RewardsLocationHomeViewModel
import app.welrofen.AcceptOfferViewModel
import bills.BillsViewModel
import calvirel.CalviRelViewModel
import dalrivan.DalriVanViewModel
import ebill.EBillViewModel
import esim.progress.ESimProgressViewModel
import esim2.ESimDetailViewModel
import esim2.ESimStatusViewModel
import listprompt.ListPromptViewModel
import login.LoginTacViewModel
import login.QuickLinkViewModel
import needhelp.NeedHelpViewModel
import popup.PopUpViewModel
import ralvoVel.RalvoVelViewModel
import replacelocation.ReplaceLocationViewModel
import reportissue.ReportIssueViewModel
import rewards.history.RewardsHistoryViewModel
import app.rewards2.RewardsPresenter
import rewards.whatshot.WhatsHotRewardsViewModel
import rewards.whatshot.WhatsHotViewModel
import rewards.whatshot.WhatsHotViewModel2
import roaming.RoamingCountryViewModel
import roaming.RoamingViewModel as CountryRoamingViewModel
import thankyou.dialog.ThankYouViewModel
import topupsuccess.TopUpSuccessViewModel
import troubleshoot.TroubleshootStepsViewModel
import ui.internetclaimed.DetailViewModel as InternetClaimedDetailViewModel
import welvizo.prompt.WelviZoPromptViewModel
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
    // One AnalyticsTracker for the whole process. androidContext() returns the Application passed
    // in initDependencies, so the tracker is never tied to a single Activity's lifetime.
    single { AnalyticsTracker(androidContext()) }
}

/**
 * The URL, or its path on the host that the setting hotlink.gateway names (a system property, as http://host:port),
 * where the gateway's stand-in serves it.
 */
fun gatewayUrl(url: String): String = System.getProperty("hotlink.gateway")?.let { url.replace(Regex("^https://[^/]+"), it) } ?: url

/**
 * Entry point for dependency injection. initDependencies must run before any code resolves a
 * dependency through Koin, because until then no global Koin context exists.
 */
object AppModules {
    /**
     * Starts the global Koin context. startKoin fails if a context has already been started in the
     * process, so this must be called only once per process.
     */
    fun initDependencies(application: Application) {
        startKoin {
            // Registers the Application as the context behind androidContext() and
            // androidApplication(). Every definition below that calls either one depends on this
            // line.
            androidContext(application)
            // List order doesn't decide creation order. Definitions are resolved lazily by type,
            // so factoryModule's view models can ask for networkModule's singles wherever each
            // module sits in the list.
            modules(listOf(networkModule, singletonModule, factoryModule))
        }
    }
}

// Network dependencies
private val networkModule = module {
    // One shared ApiFacade. Its three constructor arguments are resolved by type when it is first
    // requested, from the singles in this module and in the other modules loaded with it.
    single { ApiFacade(get(), get(), get()) }
    // KotlinJsonAdapterFactory lets Moshi map Kotlin classes through reflection, honouring
    // constructor default values and nullability. This same Moshi instance feeds
    // MoshiConverterFactory below.
    single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    single { ScalarsConverterFactory.create() }
    // get() here resolves the Moshi single above, so all three Retrofit clients parse JSON with
    // the same configuration.
    single { MoshiConverterFactory.create(get()) }
    // Client whose requests pass through BearerTokenInterceptor. Koin keys this single by its
    // result type, ApiGatewayBearerClient, which keeps it apart from the other two Retrofit
    // singles.
    single {
        // The timeout is stored as JSON; an unreadable value falls back to 30 s
        val jsonString = PreferenceStore.getString2(
            androidContext(),
            "okHttpClientTimeout",
            ""
        )
        // With nothing stored, the default empty string is not valid JSON, so decoding throws a
        // SerializationException and lands in the catch, since that exception is a subclass of
        // IllegalArgumentException. A stored literal null decodes to null without throwing. Either
        // way the fallback below applies.
        val timeout = try {
            Json.decodeFromString<OkHttpClientTimeout?>(jsonString)
        } catch (_: IllegalArgumentException) {
            null
        }
        // Example: a stored object whose okHttpClientTimeoutInMilliSec is 15000 gives 15 s read
        // and connect timeouts. The write timeout isn't set and keeps OkHttp's default. The value
        // is read only once, when this single is first created, so a later change to the
        // preference doesn't reach this client until the process restarts.
        val timeoutMs = timeout?.okHttpClientTimeoutInMilliSec ?: 30000L
        val unit = TimeUnit.MILLISECONDS
        // Application interceptors run in the order they are added: headers first, then the token,
        // then Chucker. Chucker therefore records each request with both already applied.
        // NetworkInterceptor runs later, for each request actually sent over the network,
        // including redirects.
        val client = OkHttpClient.Builder()
            .readTimeout(timeoutMs, unit)
            .connectTimeout(timeoutMs, unit)
            .addInterceptor(HeaderInterceptor(androidApplication()))
            .addInterceptor(BearerTokenInterceptor(androidApplication()))
            .addInterceptor(ChuckerInterceptor.Builder(androidApplication()).build())
            .addNetworkInterceptor(NetworkInterceptor())
            .build()
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(get<ScalarsConverterFactory>())
            .addConverterFactory(get<MoshiConverterFactory>())
            .baseUrl(gatewayUrl("https://gateway.example:4463/prod/"))
            .build()
            .create(ApiGatewayBearerClient::class.java)
    }
    // Built the same way as the bearer client, except that GatewayTokenInterceptor takes the token
    // step. It reads the timeout preference on its own, and the result is registered under
    // ApiGatewayClient.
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
        // A second, separate OkHttpClient is built here. This client therefore shares no
        // connection pool or dispatcher with the bearer client, even though both reach the same
        // host.
        val client = OkHttpClient.Builder()
            .readTimeout(timeoutMs, unit)
            .connectTimeout(timeoutMs, unit)
            .addInterceptor(HeaderInterceptor(androidApplication()))
            .addInterceptor(GatewayTokenInterceptor(androidApplication()))
            .addInterceptor(ChuckerInterceptor.Builder(androidApplication()).build())
            .addNetworkInterceptor(NetworkInterceptor())
            .build()
        // Shares the base URL and converter order with ApiGatewayBearerClient, so a
        // hotlink.gateway override redirects both gateway clients together.
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(get<ScalarsConverterFactory>())
            .addConverterFactory(get<MoshiConverterFactory>())
            .baseUrl(gatewayUrl("https://gateway.example:4463/prod/"))
            .build()
            .create(ApiGatewayClient::class.java)
    }
    // Geocoder client. No timeouts are set, so OkHttp's defaults apply. No header or token
    // interceptor is added, so its requests carry none of the values those interceptors add.
    single {
        val client = OkHttpClient.Builder()
            .addInterceptor(ChuckerInterceptor.Builder(androidApplication()).build())
            .addNetworkInterceptor(NetworkInterceptor())
            .build()
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(get<ScalarsConverterFactory>())
            .addConverterFactory(get<MoshiConverterFactory>())
            .baseUrl(gatewayUrl("https://maps.googleapis.com/maps/api/geocode/"))
            .build()
            .create(GoogleGeocoderGatewayClient::class.java)
    }
}

/**
 * Registers each screen's view model. With viewModel, Koin creates a new instance when a
 * ViewModelStore owner asks for a type it doesn't already hold, so an instance lives as long as
 * its owner, not the process. Each get() is matched by constructor parameter type.
 */
private val factoryModule = module {

    viewModel { ShopViewModel(androidApplication(), get()) }

    // WebView
    viewModel { WebViewViewModel(get(), get()) }

    // Home
    viewModel { HomeViewModel(get(), get()) }
    viewModel { QuickLinksMoreViewModel(androidApplication(), get()) }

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

    // Start
    viewModel { MainViewModel(androidApplication(), get()) }
    // Takes no arguments, so it needs neither the application nor any single.
    viewModel { AppViewModel() }

    // Home and account
    viewModel { LanreLixHomeViewModel(androidApplication(), get(), get()) }
    viewModel { RatePlanViewModel(androidApplication(), get(), get()) }
    viewModel { ReentryPointsViewModel(androidApplication(), get()) }
    viewModel { EStatementViewModel(androidApplication(), get()) }
    viewModel { FibreInfoViewModel(androidApplication(), get()) }
    viewModel { SupportContactViewModel(androidApplication(), get(), get()) }
    viewModel { BackNavViewModel(androidApplication(), get()) }
    viewModel { LicensesViewModel(androidApplication(), get()) }
    viewModel { LoyaltyRewardsViewModel(androidApplication(), get()) }
    viewModel { PopUpViewModel(androidApplication(), get(), get()) }
    viewModel { RoamingCountryViewModel(androidApplication(), get()) }
    viewModel { RoamingDetailsViewModel(androidApplication(), get(), get()) }
    // Alias for roaming.RoamingViewModel, which is a different class from
    // app.roaming.RoamingViewModel registered in the Home group, so both registrations coexist.
    viewModel { CountryRoamingViewModel(androidApplication(), get()) }

    // Internet and passes
    viewModel { PassesViewModel(androidApplication(), get(), get()) }
    viewModel { AddOnPassesViewModel(androidApplication(), get(), get()) }
    viewModel { HotlinkMuPassesViewModel(androidApplication(), get(), get()) }
    viewModel { CalviRelViewModel(androidApplication(), get()) }
    viewModel { AddOnPurchaseViewModel(androidApplication(), get()) }
    viewModel { UpsellViewModel(androidApplication(), get()) }
    viewModel { UnlimitedYoutubeViewModel(androidApplication(), get()) }
    viewModel { InternetDetailViewModel(androidApplication(), get(), get()) }

    // Shop and lifestyle
    viewModel { LifestyleHomeViewModel(androidApplication(), get()) }
    viewModel { ListViewModel(androidApplication(), get()) }

    // Top-up and payment
    viewModel { TicketTopUpViewModel(androidApplication(), get(), get()) }
    // PaymentAmountViewModel and TicketTopUpViewModel are aliases for the TopUpViewModel classes
    // in app.topup.ui and app.topup4. Both are distinct from the app.topup class registered
    // earlier.
    viewModel { PaymentAmountViewModel(androidApplication(), get(), get()) }
    viewModel { SosTopUpViewModel(androidApplication(), get(), get()) }
    viewModel { AskATopUpDetailViewModel(androidApplication(), get(), get()) }
    viewModel { PayWebViewModel(androidApplication(), get()) }

    // Bills
    viewModel { ActionViewModel(androidApplication(), get()) }
    viewModel { EBillViewModel(androidApplication(), get()) }
    viewModel { BillsViewModel(androidApplication(), get()) }
    viewModel { BillDetailsViewModel(androidApplication(), get()) }
    viewModel { NextBillViewModel(androidApplication(), get()) }

    // Login and eSIM
    viewModel { LoginTacViewModel(androidApplication(), get()) }
    viewModel { QuickLinkViewModel(androidApplication(), get()) }
    viewModel { NeedHelpViewModel(androidApplication(), get()) }
    viewModel { EsimRegistrationViewModel(androidApplication(), get()) }
    viewModel { ESimProgressViewModel(androidApplication(), get()) }
    viewModel { ESimViewModel(androidApplication(), get()) }
    viewModel { ESimInstallationViewModel(androidApplication(), get()) }
    viewModel { ESimInstallViewModel(androidApplication(), get()) }
    viewModel { ESimDetailViewModel(androidApplication(), get()) }
    viewModel { ESimStatusViewModel(androidApplication(), get()) }

    // Network checker
    viewModel { TroubleshootStepsViewModel(androidApplication(), get()) }
    viewModel { DetailsViewModel(androidApplication(), get()) }
    viewModel { ReportIssueViewModel(androidApplication(), get()) }

    // Rewards
    viewModel { RewardsLocationHomeViewModel(androidApplication(), get()) }
    viewModel { RewardsFilterViewModel(androidApplication(), get()) }
    viewModel { DealDetailViewModel(androidApplication(), get()) }
    viewModel { RewardsSearchViewModel(androidApplication(), get()) }
    viewModel { UseRewardViewModel(androidApplication(), get()) }
    viewModel { RewardsHistoryViewModel(androidApplication(), get()) }
    viewModel { WhatsHotViewModel(androidApplication(), get()) }
    viewModel { WhatsHotViewModel2(androidApplication(), get()) }
    viewModel { WhatsHotRewardsViewModel(androidApplication(), get()) }
    // Written with its full name because the simple name WhatsHotViewModel is already bound by the
    // rewards.whatshot import. This is the whatshot package's class, and it takes two resolved
    // dependencies.
    viewModel { whatshot.WhatsHotViewModel(androidApplication(), get(), get()) }
    // viewModel only accepts ViewModel subclasses, so RewardsPresenter gets the same per-owner
    // lifetime as the entries around it.
    viewModel { RewardsPresenter(androidApplication(), get()) }
    viewModel { rewards.RewardsPreferencesViewModel(androidApplication(), get()) }
    viewModel { rewards.RewardsPreferenceSubcategoriesViewModel(androidApplication(), get()) }
    viewModel { RalvoVelViewModel(androidApplication(), get()) }
    viewModel { RewardDetailViewModel(androidApplication(), get()) }
    viewModel { DealVoucherCodeViewModel(androidApplication(), get()) }

    // Dialogs
    viewModel { AlertDialog1ViewModel(androidApplication(), get()) }
    viewModel { AlertDialog2ViewModel(androidApplication(), get()) }
    viewModel { AlertDialogViewModel(androidApplication(), get()) }
    viewModel { PromptDialogViewModel(androidApplication(), get()) }
    viewModel { ListPromptViewModel(androidApplication(), get()) }
    viewModel { TopUpSuccessViewModel(androidApplication(), get()) }
    viewModel { ThankYouViewModel(androidApplication(), get()) }
    viewModel { ReplaceLocationViewModel(androidApplication(), get()) }
    viewModel { DalriVanViewModel(androidApplication(), get()) }
    viewModel { AcceptOfferViewModel(androidApplication(), get()) }
    viewModel { InternetClaimedDetailViewModel(androidApplication(), get()) }
    viewModel { WelviZoPromptViewModel(androidApplication(), get()) }
    viewModel { app.rateplan.ui.WelviZoViewModel(androidApplication(), get(), get()) }
    viewModel { app.welvizo.WelviZoHomeViewModel(androidApplication(), get(), get()) }
    viewModel { postpaid.ui.PostpaidPlanViewModel(androidApplication(), get()) }
    viewModel { app.billing.BillsViewModel(androidApplication(), get()) }
    viewModel { esim.ui.EsimAcquisitionViewModel(androidApplication(), get()) }
    viewModel { esim.ui.EsimEligibilityViewModel(androidApplication(), get()) }
    viewModel { cynora.CynoRaViewModel(androidApplication(), get()) }
    viewModel { app.estatement.EStatementTacViewModel(androidApplication(), get()) }
    viewModel { ui.webview.HeaderLessWebViewViewModel(androidApplication(), get()) }
    viewModel { app.bills.pdf.PdfViewModel(androidApplication(), get()) }
    viewModel { priletec.PrileTecViewModel(androidApplication(), get(), get()) }
    viewModel { priletec.PrileTecTacViewModel(androidApplication(), get()) }
    viewModel { app.creditbalance.CreditBalanceViewModel(androidApplication(), get(), get()) }
    viewModel { fnf.FnfViewModel(androidApplication(), get(), get()) }
    viewModel { fnf.FnfAddViewModel(androidApplication(), get(), get()) }
    viewModel { app.ui.directdebit.DirectDebitViewModel(androidApplication(), get()) }
    viewModel { app.renroto.RenroToViewModel(androidApplication(), get(), get()) }
    viewModel { app.voucherdetail.VoucherDetailViewModel(androidApplication(), get()) }
    viewModel { app.offers.so1.So1CrpExclusiveOfferViewModel(androidApplication(), get()) }
    viewModel { ui.so1.So1HpDataRbtLatViewModel(androidApplication(), get()) }
    viewModel { app.postpaid.plan.PostpaidPlanHomeFragmentViewModel(androidApplication(), get()) }
    viewModel { app.ui.form.FormViewModel(androidApplication(), get()) }
    viewModel { app.esim.ESimIntroViewModel(androidApplication(), get()) }
    viewModel { brilanix.BrilaNixViewModel(androidApplication(), get()) }
    viewModel { app.favouritelocation.SaveLocationViewModel(androidApplication(), get()) }
    viewModel { app.searchlocation.SearchLocationViewModel(androidApplication(), get()) }
    viewModel { ui.listener.LoadingItem(androidApplication(), get()) }
    viewModel { app.location.NetworkCheckerViewModel(androidApplication(), get()) }
    viewModel { app.esim.tac.ESimTacVerificationViewModel(androidApplication(), get()) }
    // LoadingModel takes only the application, so it depends on no single.
    viewModel { lorvizo.LoadingModel(androidApplication()) }
    viewModel { so1offeracceptance.CynoRaAcceptanceViewModel(androidApplication(), get()) }
    viewModel { app.address.DeliveryAddressViewModel(androidApplication(), get(), get()) }
    viewModel { app.usecase.PurchaseViewModel(androidApplication(), get()) }
    viewModel { dialog.UnlockedRewardsViewModel(androidApplication(), get()) }
    viewModel { app.spinwheel.SpinTheWheelConfettiViewModel(androidApplication(), get()) }
    // Even inside this module, single yields one shared DealsService for the whole Koin context,
    // because the module a definition sits in doesn't change its scope. Any constructor parameter
    // of type DealsService resolved by get() receives this instance.
    single { deals.lib.core.data.DealsService() }
    viewModel { my.com.selmezo.deals.ui.deals.DealsViewModel(androidApplication(), get()) }
    viewModel { my.com.selmezo.deals.ui.deals.search.SearchViewModel(androidApplication(), get()) }
    // The four getProperty calls read Koin properties, not definitions. Each property must be set
    // on the Koin context before this view model is first requested, or getProperty without a
    // default throws. The values present at creation are fixed into the instance, so setting them
    // again doesn't change a view model its owner already holds.
    viewModel {
        my.com.selmezo.deals.ui.dealdetails.DealDetailsViewModel(
            androidApplication(), get(), getProperty("dealId"), getProperty("isHistoryDeal"),
            getProperty("msisdn"), getProperty("accountNo")
        )
    }
}
