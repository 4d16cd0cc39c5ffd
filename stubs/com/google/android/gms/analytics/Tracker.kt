// Stand-in for the Play services analytics Tracker (not the real SDK): keeps the fields set on it.
package com.google.android.gms.analytics

class Tracker internal constructor(val trackingId: String) {

    private val fields = HashMap<String, String?>()

    fun get(key: String): String? = fields[key]

    fun set(key: String, value: String?) {
        fields[key] = value
    }
}
