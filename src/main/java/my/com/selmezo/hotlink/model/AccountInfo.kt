/*
 * Holds a subscriber's rate plan and the application area ids it may use. Each named check passes
 * one fixed id to hasAppAreaId. The class can be serialized both by kotlinx.serialization and by
 * java.io.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountInfo(
    val ratePlanName: String,
    val ratePlanId: Int,
    val pid: Long,
    val allowedApplicationArea: List<Int>
) : java.io.Serializable {
    // Application area ids, serialized only when they differ from these defaults
    val YOUTH_PLAN: Int = 41
    val HAPPY_HOUR: Int = 10201
    val FREE_BOOSTER: Int = 10202
    val UNLIMITED_YOUTUBE: Int = 10203
    val ACTIV10: Int = 16
    val FRIENDZ: Int = 17

    fun hasUnlimitedYoutube(): Boolean = hasAppAreaId(UNLIMITED_YOUTUBE)
    fun hasHappyHour(): Boolean = hasAppAreaId(HAPPY_HOUR)
    fun hasRenroTo(): Boolean = hasAppAreaId(FREE_BOOSTER)
    fun hasYouthPlan(): Boolean = hasAppAreaId(YOUTH_PLAN)
    fun hasFriendz(): Boolean = hasAppAreaId(FRIENDZ)
    fun hasActiv10(): Boolean = hasAppAreaId(ACTIV10)
    /**
     * A plain membership test on allowedApplicationArea, so an empty list gives false. For
     * example, [41, 10203] makes hasYouthPlan and hasUnlimitedYoutube true and hasHappyHour false.
     */
    fun hasAppAreaId(appAreaId: Int): Boolean {
        return try {
            allowedApplicationArea.contains(appAreaId)
        } catch (e: ArrayIndexOutOfBoundsException) {
            false
        }
    }
}
