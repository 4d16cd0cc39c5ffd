// Stand-in for the Play services analytics hit builders (not the real SDK): each builds the parameter map of one
// event or screen-view hit.
package com.google.android.gms.analytics

object HitBuilders {

    class EventBuilder {
        private val params = HashMap<String, String?>().apply { put("&t", "event") }

        fun setCategory(category: String?) = apply { params["&ec"] = category }
        fun setAction(action: String?) = apply { params["&ea"] = action }
        fun setLabel(label: String?) = apply { params["&el"] = label }
        fun setValue(value: Long) = apply { params["&ev"] = value.toString() }
        fun setCustomDimension(index: Int, dimension: String?) = apply { params["&cd$index"] = dimension }
        fun build(): Map<String, String?> = HashMap(params)
    }

    class ScreenViewBuilder {
        fun build(): Map<String, String?> = hashMapOf("&t" to "screenview")
    }
}
