package testing

import android.app.Application
import app.binding.adapters.ApiFacade
import app.preferences.PreferenceStore
import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PutUsersOtpRequest
import org.koin.java.KoinJavaComponent
import org.robolectric.RuntimeEnvironment

/**
 * The gateway stand-in the tests share (one a Robolectric sandbox, so the app's clients keep its address), its lines
 * fresh from lines.json; the setting points at it again, since another sandbox's server may have taken it.
 */
fun gateway(): GatewayServer = SharedGateway.server.also { it.reset(); System.setProperty(GatewayServer.SETTING, it.url) }

private object SharedGateway { val server = GatewayServer().start() }

/** The prepaid and postpaid numbers of lines.json. */
const val PREPAID = "60123456789"
const val POSTPAID = "60198765432"

/**
 * Signs the number in through the stand-in's sign-in calls, as the number and TAC screens make them (the code
 * read from the SMS the stand-in sent), and stores the token where the sign-in screen stores it.
 */
fun signIn(msisdn: String): MicroserviceToken = runBlocking {
    val api = KoinJavaComponent.get<ApiFacade>(ApiFacade::class.java)
    val otp = api.getUsersOtp(msisdn).body()!!.responseData!!
    val put = api.putUsersOtp(if (otp.isPostPre == "POST") "HFA" else "HRA", msisdn,
        PutUsersOtpRequest(otp.processId, SharedGateway.server.state.sms.getValue(msisdn), otp.cookie))
    val token = api.postMicroserviceTokenNative(otp.isPostPre, "ACMEMOBILE", put.body()!!.responseData!!.cookie).body()!!.responseData!!
    token.isPostpaid = otp.isPostPre == "POST"
    val app = RuntimeEnvironment.getApplication() as Application
    PreferenceStore.putString(app, if (token.isPostpaid) "postpaidToken" else "prepaidToken", Json.encodeToString(MicroserviceToken.serializer(), token))
    PreferenceStore.putString(app, "msisdn", token.user.mainmsisdn)
    token
}
