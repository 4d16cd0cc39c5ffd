package my.com.selmezo.hotlink.fcm;

import android.content.Context;

/**
 * Keeps the device's current push token, so the latest one is at hand for the logged-in user.
 */
public class PushTokenManager {

    private static final String PREFS_NAME = "push_token";
    private static final String KEY_TOKEN = "token";

    private static PushTokenManager instance;

    private PushTokenManager() {
    }

    public static synchronized PushTokenManager getInstance() {
        if (instance == null) {
            instance = new PushTokenManager();
        }
        return instance;
    }

    /**
     * A newer token replaces the stored one.
     */
    public void registerToken(Context context, String token) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_TOKEN, token)
                .apply();
    }
}
