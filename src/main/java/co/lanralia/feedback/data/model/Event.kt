/*
 * Holds an event as four nullable string properties, each mapped by Gson to a JSON key identical
 * to its property name.
 */
package co.lanralia.feedback.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Event(
    @Expose @SerializedName("action") var action: String? = null,
    @Expose @SerializedName("flowId") var flowId: String? = null,
    @Expose @SerializedName("payload") var payload: String? = null,
    @Expose @SerializedName("customer") var customer: String? = null
)
