/*
 * Groups three integer ids, pid, boId and poId, with value equality.
 */
package my.com.selmezo.hotlink.model

data class PutWelviZoBody(
    val pid: Int,
    val boId: Int,
    val poId: Int
)
