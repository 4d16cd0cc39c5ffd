/*
 * Holds a list of eSIM registration records that kotlinx.serialization and Java serialization can
 * both handle. Each record derives its status flags by comparing its fields with fixed status,
 * type and error codes. It can also merge a newer record into itself in place, keeping some old
 * values when the new ones are null.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class ESimRegistrationResponse(
    val eSimRegistration: List<ESimResponse>
): java.io.Serializable {

    @Serializable
    open class ESimResponse (
        var eSimRegId: String,
        var eSimStatus: String,

        var msisdn: String,
        var activationCode: String?,
        var deleteCache: Boolean = false,
        var ratePlanName: String?,

        var eSimErrorStatusCode: String?,
        var eSimErrorStatusMessage: String?,

        var authorization: String? = null,
        var idType: String? = null,
        var idValue: String? = null,

        var isReachMaxRetry: Boolean? = false,
        var isRetryable: Boolean? = false,
        var eSimRegType: String?,

        var maskedEmail: String? = null,
        var createdDate: Long? = null,
        var nextRetryDate: Long? = null,
        var updatedDate: Long? = null
    ): java.io.Serializable {

        val isESimCompleted: Boolean get() = eSimStatus == "COMPLETED"
        /**
         * INSTALL_FAILED counts as download-ready too, but either status gives false when
         * activationCode is null.
         */
        val isESimDownloadReady: Boolean get() = (eSimStatus == "DOWNLOAD_READY" || eSimStatus == "INSTALL_FAILED") && activationCode != null
        val isESimInstallSuccess: Boolean get() = eSimStatus == "INSTALL_SUCCESS"
        val isESimReplacement: Boolean get() = eSimRegType == "ESIM_REPLACEMENT"
        val isNewRegistration: Boolean get() = eSimRegType == "NEW_REGISTRATION"
        /**
         * A null in either flag gives false, because each is compared with exact false or true.
         */
        val isNotMaxRetryAndRetryable: Boolean get() = isReachMaxRetry == false && isRetryable == true
        /**
         * A null error code makes this and isSomethingWentWrong both false, while any non-null
         * code other than DSA_500 makes only isSomethingWentWrong true.
         */
        val isPaymentFailed: Boolean get() = eSimErrorStatusCode?.let { it== "DSA_500" } ?: false
        val isSomethingWentWrong: Boolean get() = eSimErrorStatusCode?.let { it != "DSA_500" } ?: false

        // Copies the new values; nullable fields below are only overwritten when the new value is present
        fun updateESimRegistrationResponse(eSimResponse: ESimResponse) {
            this.eSimRegId = eSimResponse.eSimRegId
            this.eSimStatus = eSimResponse.eSimStatus
            this.msisdn = eSimResponse.msisdn
            eSimResponse.activationCode?.let { this.activationCode = it }
            eSimResponse.ratePlanName?.let { this.ratePlanName = it }
            // Error fields are copied even when null, so an update without an error code clears an
            // earlier payment failure.
            this.eSimErrorStatusCode = eSimResponse.eSimErrorStatusCode
            this.eSimErrorStatusMessage = eSimResponse.eSimErrorStatusMessage

            eSimResponse.authorization?.let {
                this.authorization = it
            }
            eSimResponse.idType?.let {
                this.idType = it
            }
            eSimResponse.idValue?.let {
                this.idValue = it
            }

            // A null here keeps the old value, but isRetryable is copied as it is, and a null
            // there makes isNotMaxRetryAndRetryable false.
            eSimResponse.isReachMaxRetry?.let {
                this.isReachMaxRetry = it
            }
            this.isRetryable = eSimResponse.isRetryable
            this.eSimRegType = eSimResponse.eSimRegType
            // These fields are replaced even by null, unlike the fields above them that are
            // guarded by let.
            this.maskedEmail = eSimResponse.maskedEmail
            this.createdDate = eSimResponse.createdDate
            this.nextRetryDate = eSimResponse.nextRetryDate
            this.updatedDate = eSimResponse.updatedDate
            this.deleteCache = eSimResponse.deleteCache
        }

    }

}
