/*
 * Reads and writes ints and strings in the private preferences file named after the package; each
 * call gets the file through getPrefs, and writes use apply, so they return before reaching disk
 * while later reads see the new value.
 */
package my.com.selmezo.hotlink.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keyed values in the preferences file named after the package, the file app.util.PreferenceUtil
 * reads too.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * The default comes back only when the key is absent; a key holding another type throws
     * ClassCastException.
     */
    public static String getString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
