/*
 * Wraps one URL string and implements neither serialization interface.
 */
package my.com.selmezo.hotlink.model

import androidx.annotation.Keep

@Keep
data class MaxisPayUrl (val maxisPayUrl: String)
