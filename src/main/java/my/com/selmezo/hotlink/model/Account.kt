/*
 * An account number with its subscriptions, serializable through both kotlinx.serialization and
 * Java serialization.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class Account(val accountNo: String, val subscriptions: List<Subscription>) : Serializable
