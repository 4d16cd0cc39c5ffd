/*
 * Holds mobile SDK configuration read from JSON and caches it twice: in shared preferences under
 * one fixed key, and in an in-memory copy held by the companion. saveSdkDetail writes both,
 * deleteSdkDetail clears both, and instance prefers the memory copy.
 */
package co.lanralia.feedback.data.model

import co.lanralia.feedback.data.manager.LanraliaSharedPrefManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MobileSdk {

    @Expose @SerializedName("access_key")
    var accessKey: String? = null

    @Expose @SerializedName("app_id")
    var appId: String? = null

    /**
     * Read-only here; it stays false unless the deserializer assigns it.
     */
    @Expose @SerializedName("close_on_outside_click")
    val closeOnOutsideClick: Boolean = false

    @Expose @SerializedName("display_once_delay_period")
    val displayOnceDelayPeriod: Int? = null

    @Expose @SerializedName("id")
    var id: String? = null

    @Expose @SerializedName("mobile_channel")
    var mobileChannel: MobileChannel? = null

    @Expose @SerializedName("node_id")
    var nodeId: String? = null

    @Expose @SerializedName("radius")
    var radius: Int? = null

    @Expose @SerializedName("is_full_screen")
    var isFullScreen: Boolean = true

    @Expose @SerializedName("display_once")
    var displayOnce: Boolean? = false

    /**
     * Sets the memory copy even if the preferences manager is null, so instance can return an
     * object that was never persisted.
     */
    fun saveSdkDetail() {
        val sharePref = LanraliaSharedPrefManager.instance
        sharePref?.writeObject("LANRALIA_MOBILE_CACHE", this)
        mobileSdkDetail = this
    }

    companion object {
        // In-memory copy of the detail persisted in shared preferences
        private var mobileSdkDetail: MobileSdk? = null

        private fun loadSdkDetail(): MobileSdk? {
            val sharePref = LanraliaSharedPrefManager.instance
            return sharePref?.readObject("LANRALIA_MOBILE_CACHE", MobileSdk::class.java)
        }

        fun deleteSdkDetail() {
            val sharePref = LanraliaSharedPrefManager.instance
            sharePref?.remove("LANRALIA_MOBILE_CACHE")
            mobileSdkDetail = null
        }

        /**
         * Loads from preferences only while the cache is null; a null load is not remembered, so
         * later calls retry the read.
         */
        val instance: MobileSdk? get() {
            if (mobileSdkDetail == null) {
                mobileSdkDetail = loadSdkDetail()
            }
            return mobileSdkDetail
        }
    }
}
