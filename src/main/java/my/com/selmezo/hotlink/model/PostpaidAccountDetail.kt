/*
 * Holds a postpaid account record with nested address, contact and watch data, all Serializable so
 * the whole object graph can go through Java serialization. The status helpers read the one-letter
 * serviceStatus code to give either yes/no flags or a display label.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class PostpaidAccountDetail (
    val accountDetail: AccountDetail?
) : Serializable {
    /**
     * Only ratePlanName and serviceStatus are non-null, so the status helpers never need a null
     * check; devices is the only field that can be changed after construction.
     */
    data class AccountDetail (
        val isMigrated: Boolean?,
        val accountNo:String?,
        val ratePlanName:String,
        val serviceStatus:String,
        val lob:String?,
        val msisdn: String?,
        val contactNo :String?,
        var devices: Int?,
        val contractExpired: String?,
        val isGprs:Boolean?,
        val canGetMoreData: Boolean?,
        val canAccessLiveChat: Boolean?,
        val canAccessShop: Boolean?,
        val canAccessRoaming: Boolean?,
        val canTestMyHomeWifi: Boolean?,
        val modemNo: String?,
        val mocStatus: String?,
        val originalmocStatus: String?,
        val pukCode: String?,
        val salutation: String?,
        val customerName: String?,
        val currentCountry: String?,
        val address: Address?,
        val activationDate: String?,
        val ratePlanBillingOfferId: String?,
        val watchDetail: WatchDetail?,
        val isRoaming: Boolean?,
        val contact: Contact?
    ):Serializable{

        /**
         * This check and the two below it ignore case, so "a" and "A" both count as active.
         */
        fun isPostpaidActive(): Boolean {
            return serviceStatus.equals(POSTPAID_ACTIVE_SERVICE_STATUS, true)
        }

        fun isPostpaidBarred(): Boolean {
            return serviceStatus.equals(POSTPAID_BARRED_SERVICE_STATUS, true)
        }

        fun isPostpaidSuspended(): Boolean {
            return serviceStatus.equals(POSTPAID_SUSPENDED_SERVICE_STATUS, true)
        }

        /**
         * This matches the code exactly; anything other than "B" or "S" gives "Active", including
         * "A", an empty string or an unknown code.
         */
        fun serviceStatus(): String{
            return when{
                serviceStatus == POSTPAID_BARRED_SERVICE_STATUS ->{
                    POSTPAID_BARRED_FULL_STATUS
                }
                serviceStatus == POSTPAID_SUSPENDED_SERVICE_STATUS ->{
                    POSTPAID_SUSPENDED_FULL_STATUS
                }
                else ->{
                    POSTPAID_ACTIVE_FULL_STATUS
                }
            }
        }

        data class Address(
            val addressLine1: String?,
            val addressLine2: String?,
            val addressLine3: String?,
            val postcode: String?,
            val city: String?,
            val state: String?
        ):Serializable
        data class Contact(
            val customerName : String?,
            val emailAddress: String?,
            val contactNo: String?
        ):Serializable
        data class WatchDetail(
            val watchStatus : Boolean?,
            val watchUrl: String?
        ):Serializable
    }

    /**
     * Each one-letter code pairs with a display label, for example "S" with "Suspended", which
     * serviceStatus() returns.
     */
    companion object {
        const val POSTPAID_ACTIVE_SERVICE_STATUS = "A"
        const val POSTPAID_BARRED_SERVICE_STATUS = "B"
        const val POSTPAID_SUSPENDED_SERVICE_STATUS = "S"
        const val POSTPAID_ACTIVE_FULL_STATUS = "Active"
        const val POSTPAID_BARRED_FULL_STATUS = "Barred"
        const val POSTPAID_SUSPENDED_FULL_STATUS = "Suspended"
    }
}
