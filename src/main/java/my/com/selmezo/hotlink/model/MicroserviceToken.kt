/*
 * Holds a decoded token response with its user and accounts, and answers questions about them.
 * Most lookups walk each account's subscriptions for the one whose msisdn equals the user's
 * mainmsisdn. The first match wins, and a miss gives an empty string or false.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
open class MicroserviceToken(
    val access_token: String,
    val refresh_token: String,
    val token_type: String,
    val expires: Long,
    val user: User,
    val account: List<Account>,
    val cookie: String,
    val accountstatus: String?,
    val idGuid: String?,
    val brand: String?,
    var isPostpaid: Boolean = false,
) : java.io.Serializable {

    /**
     * Returns true at the first subscription whose serviceType is non-null and differs from the
     * argument. Null service types are skipped, so accounts with only nulls give false.
     */
    fun getIsOtherServiceTypeAvailable(serviceType: String): Boolean {
        for (account in this.account) {
            for (subscription in account.subscriptions) {
                if (subscription.serviceType != null && subscription.serviceType != serviceType) {
                    return true
                }
            }
        }
        return false
    }

    fun inGracePeriod(): Boolean {
        // A null accountstatus gives false, because the nullable equals is true only when both
        // sides are null.
        return accountstatus.equals("grace", ignoreCase = true)
    }

    fun isSubscriptionTypePrinciple(): Boolean {
        // The inner lambda returns null on a mismatch, so the search goes on. The first matching
        // subscription decides, so a non-Principle match returns false even if a later one
        // matches.
        return account.firstNotNullOfOrNull { account ->
            account.subscriptions.firstNotNullOfOrNull { subscription ->
                if (user.mainmsisdn == subscription.msisdn) {
                    subscription.type.equals("Principle", ignoreCase = true)
                } else null
            }
        } ?: false
    }

    val nickname: String
        get() {
            for (account in account) {
                for (subscription in account.subscriptions) {
                    if (user.mainmsisdn == subscription.msisdn) {
                        return subscription.nickname.toString()
                    }
                }
            }
            return ""
        }

    val subscriptionMsisdn: String
        get() {
            for (account in account) {
                for (subscription in account.subscriptions) {
                    if (user.mainmsisdn == subscription.msisdn) {
                        return subscription.msisdn
                    }
                }
            }
            return ""
        }

    val subscriptionPlan: String
        get() {
            for (account in account) {
                for (subscription in account.subscriptions) {
                    if (user.mainmsisdn == subscription.msisdn) {
                        return subscription.planname
                    }
                }
            }
            return ""
        }

    fun msisdn(): String {
        return user.mainmsisdn
    }

    fun phoenixUserId(): String? {
        // Only the first subscription of the first account is checked. The result is null when
        // either list is empty.
        account.firstOrNull()?.subscriptions?.firstOrNull()?.phoenixUserId?.let {
            return it
        }
        return null
    }

    fun suspended(): Boolean {
        return accountstatus.equals("Suspended", ignoreCase = true)
    }
}
