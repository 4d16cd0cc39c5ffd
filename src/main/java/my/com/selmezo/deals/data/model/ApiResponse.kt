/*
 * Generic JSON envelope: the payload of type T sits under "responsedata", next to a status string
 * and a violations list that defaults to empty when the key is absent.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
        @Json(name = "responsedata") val responseData: T,
        @Json(name = "status") val status: String,
        @Json(name = "violations") val violations: List<Violation> = emptyList()
) {

    /**
     * True only for the exact lowercase status "success"; any other value, including a different
     * case, counts as not successful.
     */
    val isSuccess: Boolean
        get() = status == "success"

    @JsonClass(generateAdapter = true)
    data class Violation(
            @Json(name = "action") val action: Any?,
            @Json(name = "code") val code: Int,
            @Json(name = "message") val message: String
    )
}
