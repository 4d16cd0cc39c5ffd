package my.com.selmezo.hotlink.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Values kept on the device: numbers in the preferences file named after the package (the file
 * PreferenceUtils reads), and whole objects as serialized files in the app's files folder, one
 * file per key.
 */
public final class StorageUtils {

    private StorageUtils() {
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
     * Null when nothing was written under the key or the file can no longer be read (for example
     * after the class changed).
     */
    public static Object readObject(Context context, String key) {
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Replaces what was written under the key before.
     */
    public static void writeObject(Context context, String key, Serializable value) throws IOException {
        File file = new File(context.getFilesDir(), key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        }
    }
}
