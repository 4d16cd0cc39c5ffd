package app.rewards

import android.content.Context
import app.preferences.PreferenceStore
import my.com.selmezo.hotlink.model.MicroserviceToken

/**
 * Personalize state stored per number: 0 = initial, 1 = set by [setDeclined],
 * 2 = set by [setPersonalized].
 */
object PersonalizeStateStore {

    /**
     * The key includes the msisdn, so each number keeps its own state.
     */
    private fun stateKey(token: MicroserviceToken): String =
        "rewardsPersonalizeState${token.msisdn()}"

    fun isPersonalized(context: Context, token: MicroserviceToken): Boolean =
        readState(context, token) == 2

    fun isDeclined(context: Context, token: MicroserviceToken): Boolean =
        readState(context, token) == 1

    /**
     * A number with no stored value reads as 0.
     */
    private fun readState(context: Context, token: MicroserviceToken): Int =
        PreferenceStore.getInt(context, stateKey(token), 0)

    fun setPersonalized(context: Context, token: MicroserviceToken) {
        PreferenceStore.putInt(context, stateKey(token), 2)
    }

    /** User declined: only remember the decline if they weren't already personalized. */
    fun setDeclined(context: Context, token: MicroserviceToken) {
        // This guard stops state 2 from being overwritten by 1 when a personalized user declines
        // later.
        if (!isPersonalized(context, token)) {
            PreferenceStore.putInt(context, stateKey(token), 1)
        }
    }
}
