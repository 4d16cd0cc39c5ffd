/*
 * Converts between RalvoVel and a JSON object with city, latitude, longitude, stateid and
 * statename, mapping the lowercase keys to camelCase properties. Three shared adapters cover the
 * types: strings for city and stateName, doubles for the coordinates, and Int for stateId.
 * fromJson gathers values in any key order, skips unknown keys, and checks all five only after the
 * object ends. toJson writes them in the same fixed order.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes RalvoVel; the JSON keys are lowercase ("stateid", "statename") while the
 * properties are camelCase.
 */
class RalvoVelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RalvoVel>() {

    /**
     * Matching is by exact key, so a "stateId" key in the input is not index 3 and is skipped as
     * unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "latitude", "longitude", "stateid", "statename")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "city")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")

    /**
     * The "stateId" argument is the property name; the JSON key stays "stateid".
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "stateId")

    override fun fromJson(reader: JsonReader): RalvoVel {
        var city: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var stateId: Int? = null
        var stateName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> city = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("city", "city", reader)
                1 -> latitude = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                2 -> longitude = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                // Errors report both names: the Kotlin property first, then the JSON key.
                3 -> stateId = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stateId", "stateid", reader)
                4 -> stateName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stateName", "statename", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object lacking statename ends with stateName null, so construction throws
        // missingProperty naming stateName and statename.
        return RalvoVel(
                city = city ?: throw Util.missingProperty("city", "city", reader),
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                stateId = stateId ?: throw Util.missingProperty("stateId", "stateid", reader),
                stateName = stateName ?: throw Util.missingProperty("stateName", "statename", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RalvoVel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        this.stringAdapter.toJson(writer, value.city)
        writer.name("latitude")
        this.doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        this.doubleAdapter.toJson(writer, value.longitude)
        // Keys are written in lowercase so the output reads back through options above.
        writer.name("stateid")
        this.intAdapter.toJson(writer, value.stateId)
        writer.name("statename")
        this.stringAdapter.toJson(writer, value.stateName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RalvoVel)"

}
