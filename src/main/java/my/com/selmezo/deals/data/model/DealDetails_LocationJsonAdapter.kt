/*
 * Converts a JSON object with address, latitude, longitude and name into a DealDetails.Location,
 * and writes it back. Moshi's string and double adapters handle the fields. fromJson reads the
 * fields in any order into nullable locals and skips unknown keys. It builds the object only after
 * the closing brace, so a missing or null field fails with a JsonDataException that names the
 * field.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DealDetails_LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DealDetails.Location>() {

    /**
     * The index order here matches the when branches in fromJson: 0 address, 1 latitude, 2
     * longitude, 3 name. Reordering this list without the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "latitude", "longitude", "name")

    /**
     * Shared by address and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "address")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): DealDetails.Location {
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. A duplicate
            // key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> address = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                1 -> latitude = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                2 -> longitude = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                3 -> name = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"address":"A","latitude":3.1,"longitude":101.6} the loop ends with name still
        // null, so construction throws missingProperty for name.
        return DealDetails.Location(
                address = address ?: throw Util.missingProperty("address", "address", reader),
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DealDetails.Location?) {
        // The parameter is nullable only to match JsonAdapter; null is rejected here.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        this.stringAdapter.toJson(writer, value.address)
        writer.name("latitude")
        this.doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        this.doubleAdapter.toJson(writer, value.longitude)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DealDetails.Location)"

}
