/*
 * Reads and writes values in the SharedPreferences file named after the app package, and clears a
 * separate dealLib file. Every write uses apply, so it lands in memory at once and on disk
 * asynchronously.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferenceUtil {

    /**
     * Wipes every key of dealLib; the package-named file is untouched.
     */
    public static void clearDealPrefs(Context context) {
        context
                .getSharedPreferences("dealLib", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    /**
     * A key stored under another type makes SharedPreferences throw ClassCastException.
     */
    public static String getString3(Context context, String key, String defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getString(key, defaultValue);
    }

    public static boolean getBoolean3(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * All getters, setters and removeKey share this one file.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * A key that is absent leaves the file unchanged.
     */
    public static void removeKey(Context context, String key) {
        SharedPreferences sharedPreferences = getPrefs(context);
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * Four separate edits, each applied on its own, rather than one batch.
     */
    public static void clearCreditCache(Context context) {
        removeKey(context, "lastKnownCreditNew");
        removeKey(context, "lastKnownCreditTimestampNew");
        removeKey(context, "lastKnownDataNew");
        removeKey(context, "lastKnownDataTimestampNew");
    }

    public static void putString3(Context context, String key, String value) {
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putString(key, value).apply();
    }

    public static void putBoolean3(Context context, String key, boolean value) {
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putBoolean(key, value).apply();
    }

    // The same helpers under the plain names the settings screens use.
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getBoolean3(context, key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putBoolean3(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        putString3(context, key, value);
    }
}
