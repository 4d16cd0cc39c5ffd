/*
 * Maps a JSON object with string fields address and name to DealDetails.Merchant, and writes it
 * back in the same key order. Reading collects both values into nullable locals and ignores
 * unknown keys. It checks for missing fields only after endObject, so the key order in the input
 * does not matter.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DealDetails_MerchantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DealDetails.Merchant>() {

    /**
     * Indexes 0 and 1 here are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): DealDetails.Merchant {
        var address: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for a known key throws at once rather than being treated as absent.
                0 -> address = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                1 -> name = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DealDetails.Merchant(
                address = address ?: throw Util.missingProperty("address", "address", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DealDetails.Merchant?) {
        // Null values must be handled by a nullSafe wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        this.stringAdapter.toJson(writer, value.address)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DealDetails.Merchant)"

}
