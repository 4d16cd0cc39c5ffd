/*
 * Maps each msisdn key string to a CreditBalance.Segment, so kotlinx serialization needs Segment
 * to be serializable too.
 */
package my.com.selmezo.hotlink.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Keep
@Serializable
data class MappedSegmentMsisdn(
        val msisdnMapToSegment : Map<String, CreditBalance.Segment>
) : JavaSerializable
