/*
 * Holds one SIM's account, eligibility and eSIM registration state, serializable by both
 * kotlinx.serialization and Java Serializable. The predicate methods turn raw status codes into
 * yes/no checks and labels. setInfo merges a newer SimInfo into this mutable instance in place.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class SimInfo(
    val msisdn: String,
    var accountNo: String?,
    var charge: Int? = null,
    var deleteCache: Boolean = false,
    var deviceId: String? = null,
    var eSimRegistrationResponse: ESimRegistrationResponse? = null,
    var email: String? = null,
    var eSimStatus: String? = null, //eSim Specific Info
    var iconImage: String? = null,
    var isSuccessfullyInstalled: Boolean = false,
    var longMsg: String? = null,
    var maskedEmail: String? = null,
    var ratePlanBoid: String? = null,
    var serviceStatus: String? = null,
    var shortMsg: String? = null,
    var simType: String? = null,
    var status: String? = null,
    var title01: String? = null,
    var title02: String? = null,
) : Serializable {

    /**
     * Each registration getter reads only the first list entry and yields null, or false, when the
     * response, the list or that entry is missing.
     */
    fun getESimRegId(): String? = eSimRegistrationResponse?.eSimRegistration?.firstOrNull()?.eSimRegId

    fun getActivationCode(): String? =
        eSimRegistrationResponse?.eSimRegistration?.firstOrNull()?.activationCode

    fun eSimRegistrationDownloadReady(): Boolean {
        return eSimRegistrationResponse?.eSimRegistration?.firstOrNull()?.eSimStatus == "DOWNLOAD_READY"
    }

    //For Firebase Analytics
    fun getFirebaseESimType(): String = if (isP2E()) "P2E" else "E2E"
    /**
     * Barred needs both serviceStatus "B" and status "INELIGIBLE"; a "B" with any other status
     * gives false.
     */
    fun isBarred() = serviceStatus == "B" && isSimIneligible()
    /**
     * The match ignores case, and a null simType gives false here and in isP2E, so
     * getFirebaseESimType then reports "E2E".
     */
    fun isE2E() = simType.equals("esim", true)
    fun isEmailNotNullOrEmpty(): Boolean = !email.isNullOrEmpty()
    fun isP2E() = simType.equals("physical", true)
    fun isSimCompleted() = eSimStatus == "COMPLETED"
    fun isSimEligible() = status == "ELIGIBLE"
    fun isSimIneligible() = status == "INELIGIBLE"
    fun isSimStatusDownload() = status == "DOWNLOAD"
    /**
     * Any code other than "B" or "S", including null, reads as "Active".
     */
    fun serviceStatus() = when (serviceStatus) {
        "B" -> "Barred"
        "S" -> "Suspended"
        else -> "Active"
    }

    /**
     * Fields merged through ?.let keep their value when the incoming one is null; the plain
     * assignments copy nulls as well. msisdn and deviceId never change here.
     */
    fun setInfo(simInfo: SimInfo) {
        simInfo.accountNo?.let { accountNo = it }
        simInfo.serviceStatus?.let { serviceStatus = it }
        simInfo.ratePlanBoid?.let { ratePlanBoid = it }
        simInfo.simType?.let { simType = it }
        simInfo.charge?.let { charge = it.toInt() }
        simInfo.status?.let { status = it }

        shortMsg = simInfo.shortMsg
        longMsg = simInfo.longMsg
        email = simInfo.email
        maskedEmail = simInfo.maskedEmail

        title01 = simInfo.title01
        title02 = simInfo.title02

        deleteCache = simInfo.deleteCache
        iconImage = simInfo.iconImage

        isSuccessfullyInstalled = simInfo.isSuccessfullyInstalled

        simInfo.eSimRegistrationResponse?.let { eSimRegistrationResponse = it }

        simInfo.eSimStatus?.let { eSimStatus = it }
    }
}
