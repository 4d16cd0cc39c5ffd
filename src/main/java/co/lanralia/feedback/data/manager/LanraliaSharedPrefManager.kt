package co.lanralia.feedback.data.manager

import android.content.Context
import android.content.SharedPreferences

import co.lanralia.feedback.data.helper.DestroyHelper
import co.lanralia.feedback.data.helper.LanraliaSharedPrefHelper
import co.lanralia.feedback.managers.LanraliaSDK

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * This Feedback SDK cache manager class which handles save, read and delete process of objects/data which are needed by the SDK
 */
class LanraliaSharedPrefManager private constructor() {

    /** GSON instance which used for decode and encode objects */
    private val gson: Gson = GsonBuilder().create()
    /**
     * Null when the SDK context is not yet set, in which case reads return defaults and writes are
     * dropped.
     */
    private val preferences: SharedPreferences? =
        LanraliaSDK.getContext()?.getSharedPreferences("LANRALIA_AUTH_STORE", Context.MODE_PRIVATE)

    companion object {
        // Lazily created and not synchronized; a constructor failure leaves it null so the next
        // access retries.
        private var lanraliaSharedPrefManager: LanraliaSharedPrefManager? = null

        val instance: LanraliaSharedPrefManager?
            get() {
                if (lanraliaSharedPrefManager == null) {
                    lanraliaSharedPrefManager = try {
                        LanraliaSharedPrefManager()
                    } catch (e: Exception) {
                        null
                    }
                }
                return lanraliaSharedPrefManager
            }
    }

    /**
     * Reads the value for the given key from the cache memory
     *
     * @param key The key of the requested value object
     * @param starterValue The starter value base on the required return type
     *
     * @return The value object that is decoded from the cache memory
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> read(key: String, starterValue: T): T {
        /** Result variable */
        var result = starterValue

        // The type of the starter value selects which preference getter is used; other types fall
        // through and return the starter value.
        if (result is String) {
            val tmp = preferences?.getString(key, result)

            if (tmp != null)
                result = tmp as T

            if (result != null)
                return result
        } else if (result is Int) {
            val tmp = preferences?.getInt(key, result)

            if (tmp != null)
                result = tmp as T

            if (result != null)
                return result
        } else if (result is Boolean) {
            val tmp = preferences?.getBoolean(key, result)

            if (tmp != null)
                result = tmp as T

            if (result != null)
                return result
        } else if (result is Long) {
            val tmp = preferences?.getLong(key, result)

            if (tmp != null)
                result = tmp as T

            if (result != null)
                return result
        }

        return starterValue
    }

    /**
     * Save the value for the given key to the cache memory
     *
     * @param key The key of the object
     * @param value The value object that will be saved to cache memory
     */
    private fun <T> write(key: String, value: T) {
        if (value is String) {
            val editor = preferences?.edit()
            // commit writes synchronously; the following apply on the same editor then has no
            // pending changes.
            editor?.putString(key, value)?.commit()
            editor?.apply()
        } else if (value is Int) {
            val editor = preferences?.edit()
            editor?.putInt(key, value)?.commit()
            editor?.apply()
        } else if (value is Boolean) {
            val editor = preferences?.edit()
            editor?.putBoolean(key, value)?.commit()
            editor?.apply()
            // Only this branch returns early; since the branches are exclusive it changes nothing.
            return
        } else if (value is Long) {
            val editor = preferences?.edit()
            editor?.putLong(key, value)?.commit()
            editor?.apply()
        }
    }

    /**
     * Removes the display once values from the cache memory and calls [DestroyHelper.destroy]
     */
    fun clear() {
        // release Displayonce, DisplayonceDelay variables
        LanraliaSharedPrefHelper.removeKeyWithNodeId(LanraliaSharedPrefHelper.DISPLAY_ONCE_PREFIX)
        LanraliaSharedPrefHelper.removeKeyWithNodeId(LanraliaSharedPrefHelper.DISPLAY_ONCE_DELAY_PERIOD_PREFIX)


        preferences?.edit()?.clear()?.apply()
        DestroyHelper.destroy()
    }

    /**
     * Reads and decode the value object for the given key from the cache memory
     *
     * @param key The key of the requested value object
     *
     * @return The value object that is decoded from the cache memory
     */
    fun <T> readObject(key: String? = null, target: Class<T>): T? {
        return if (key != null) {
            // Every object is stored as a JSON string; an absent key reads as an empty string,
            // which is not parsed into a value.
            gson.fromJson(read(key, ""), target)
        } else {
            // Without a key the class simple name is the key, so two classes with the same simple
            // name share one entry.
            gson.fromJson(read(target.simpleName, ""), target)
        }
    }

    fun remove(key: String) {
        val editor = preferences?.edit()
        // Removed synchronously by commit.
        editor?.remove(key)?.commit()
        editor?.apply()
    }

    /**
     * Encodes and save the value object for the given key to the cache memory
     *
     * @param key The key of the object
     * @param data The value object that will be saved to cache memory
     */
    fun writeObject(key: String? = null, data: Any) {
        // Values are always JSON encoded into strings, so the write always takes the String
        // branch.
        if (key != null)
            write(key, gson.toJson(data))
        else
            write(data.javaClass.simpleName, gson.toJson(data))
    }
}
