/*
 * Carries an account number and msisdn as a java.io.Serializable value.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class PostBrilaNixRequest(
    val accountNumber: String,
    val msisdn: String,
): Serializable
