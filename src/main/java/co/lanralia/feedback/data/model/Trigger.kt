/*
 * Models a trigger response (payload, customer id, widget-hiding flags and flow id) that Gson
 * reads and writes through the @Expose and @SerializedName fields. One copy is cached both in
 * memory and in shared preferences under one key. getInstance reads preferences only while the
 * memory copy is null. saveTrigger and deleteTrigger update both stores together.
 */
package co.lanralia.feedback.data.model

import co.lanralia.feedback.data.manager.LanraliaSharedPrefManager

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Trigger {

    @Expose
    @SerializedName("payload")
    var payload: String? = null

    @Expose
    @SerializedName("customer_id")
    var customerId: String? = null

    @Expose
    @SerializedName("hide_widget")
    var hideWidget: Boolean = false

    @Expose
    @SerializedName("flow_id")
    var flowId: String? = null

    @Expose
    @SerializedName("hide_widget_type")
    var hideWidgetType: List<String>? = null


    companion object {

        /**
         * Memory cache used by all three methods; null means not yet loaded, deleted or never
         * stored.
         */
        private var trigger: Trigger? = null

        private fun loadTrigger(): Trigger? {
            val prefManager = LanraliaSharedPrefManager.instance
            return prefManager?.readObject("LANRALIA_TRIGGER_CACHE", Trigger::class.java)
        }

        fun deleteTrigger() {
            val prefManager = LanraliaSharedPrefManager.instance
            prefManager?.remove("LANRALIA_TRIGGER_CACHE")
            trigger = null
        }

        fun getInstance(): Trigger? {
            if (trigger == null) {
                trigger = loadTrigger()
            }
            return trigger
        }
    }

    /**
     * The memory copy is replaced even when no pref manager exists, so it lasts only for the
     * process.
     */
    fun saveTrigger() {
        val prefManager = LanraliaSharedPrefManager.instance
        prefManager?.writeObject("LANRALIA_TRIGGER_CACHE", this)
        trigger = this
    }
}
