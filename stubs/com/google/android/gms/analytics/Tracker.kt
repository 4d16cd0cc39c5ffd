// Stand-in for the Play services analytics Tracker (not the real SDK): keeps the fields set on it
// and applies them to every hit it is sent; the hits stay in memory.
package com.google.android.gms.analytics

class Tracker internal constructor(val trackingId: String) {

    private val fields = HashMap<String, String?>()

    val sentHits = ArrayList<Map<String, String?>>()

    fun get(key: String): String? = fields[key]

    fun set(key: String, value: String?) {
        fields[key] = value
    }

    fun setScreenName(screenName: String?) = set("&cd", screenName)

    fun send(hit: Map<String, String?>) {
        sentHits.add(HashMap(fields).apply { putAll(hit) })
    }
}
