/*
 * Holds a customer record as nullable properties, each mapped by Gson to a snake_case JSON key.
 */
package co.lanralia.feedback.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Customer(
    @Expose @SerializedName("name")
    var name: String? = null,

    @Expose @SerializedName("external_id")
    var externalId: String? = null,

    @Expose @SerializedName("node_id")
    var nodeId: String? = null,

    @Expose @SerializedName("email")
    var email: String? = null,

    @Expose @SerializedName("phone_number")
    var phoneNumber: String? = null,

    @Expose @SerializedName("custom_attrs")
    var customAttrs: HashMap<String, Any?>? = null
)
