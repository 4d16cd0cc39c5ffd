/*
 * Holds one msisdn's roaming result: a success flag plus an optional, nullable message.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class InternationalRoamingStatus(val msisdn: String,
                                      val isSuccess: Boolean,
                                      val message: String?) : Serializable
