package app.binding.adapters

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

object JsonMapper {
    private val moshi: Moshi = createMoshi()

    private fun createMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * Konvertiert einen JSON-String in ein Objekt mit dem angegebenen Type-Typ.
     * @param json Der JSON-String.
     * @param type Der Java Type-Typ (z.B. LinkedHashMap::class.java).
     * @return Das gelesene Objekt.
     */
    fun fromJson(json: String, type: Type): Any? {
        // The adapter is typed as Any, so callers must cast the result to the type they asked for.
        val adapter = moshi.adapter<Any>(type)
        return adapter.fromJson(json)
    }
}
