/*
 * Wraps a list of shareline strings; empty or duplicate entries are not rejected.
 */
package my.com.selmezo.hotlink.model

data class InternationalRoamingStatusRequest(val sharelines: List<String>)
