/*
 * Holds a nullable url and required token, serializable by kotlinx and Java.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * The import names kotlinx's annotation, so the Java interface is fully qualified.
 */
@Serializable
data class PostPostpaidPlanDetailsResponse(
    val url: String?,
    val token: String,
): java.io.Serializable
