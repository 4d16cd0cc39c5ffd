/*
 * Holds a mobile channel's settings as mutable nullable strings, each mapped by Gson to a JSON
 * key; a MobileSdk refers to one through its mobile_channel key.
 */
package co.lanralia.feedback.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MobileChannel(
    @Expose @SerializedName("id")
    var id: String? = null,

    @Expose @SerializedName("type")
    var type: String? = null,

    @Expose @SerializedName("flow_id")
    var flowId: String? = null,

    @Expose @SerializedName("name")
    var name: String? = null,

    @Expose @SerializedName("primary_color")
    var primaryColor: String? = null,

    @Expose @SerializedName("status")
    var status: String? = null
)
