/*
 * Clears local session state by deleting a fixed list of fourteen preference keys and then
 * emptying MemoryStore completely.
 */
package app.preferences

import android.content.Context

class SessionCleaner(private val context: Context) {

    /**
     * Each remove2 is its own synchronous commit and its result is ignored, so a failed removal
     * leaves that key in place while the rest are still removed. Keys not listed here survive.
     */
    fun clearSessionData() {
        PreferenceStore.remove2(context, "pendingWelviZoHome")
        PreferenceStore.remove2(context, "prepaidToken")
        PreferenceStore.remove2(context, "postpaidToken")
        PreferenceStore.remove2(context, "msisdn")
        PreferenceStore.remove2(context, "popupBannerShown")
        PreferenceStore.remove2(context, "inboxItemClickedIds")
        PreferenceStore.remove2(context, "showMyRewardsRedDot")
        PreferenceStore.remove2(context, "rewardsRevampDealsKey_5.10.0")
        PreferenceStore.remove2(context, "rewardsRevampDealsLanguage")
        PreferenceStore.remove2(context, "lorviZo")
        PreferenceStore.remove2(context, "homeArgument")
        PreferenceStore.remove2(context, "irTimeMillis")
        PreferenceStore.remove2(context, "ratePlanBoid")
        PreferenceStore.remove2(context, "sundaySpecialDealsDismissed")
        MemoryStore.clear()
    }
}
