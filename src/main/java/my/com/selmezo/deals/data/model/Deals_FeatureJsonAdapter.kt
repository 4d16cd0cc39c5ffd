/*
 * Converts a JSON object to Deals.Feature and back with Moshi, where all four properties are
 * required and non-null. fromJson collects the values in any order, skips unknown keys and calls
 * the constructor directly, since no parameter needs a default. toJson writes the same keys
 * fromJson reads, so "viewall" in JSON maps to the viewAll property.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Deals_FeatureJsonAdapter(moshi: Moshi) : JsonAdapter<Deals.Feature>() {
    /**
     * Index order here matches the when branches in fromJson: 0 id, 1 title, 2 deals, 3 viewall.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id","title",
            "deals", "viewall")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id")

    /**
     * Shared by title and viewAll, which are both plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "deals")

    override fun fromJson(reader: JsonReader): Deals.Feature {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var deals: List<Int>? = null
        var viewAll: String? = null

        // A repeated key overwrites the earlier value; a null value for any key throws at once,
        // naming both the property and the JSON key.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> deals = listOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deals", "deals", reader)
                3 -> viewAll = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("viewAll", "viewall", reader)
            }
        }
        reader.endObject()
        // A missing key is reported here, after the object ends, in constructor order.
        return Deals.Feature(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                deals ?: throw Util.missingProperty("deals", "deals", reader),
                viewAll ?: throw Util.missingProperty("viewAll", "viewall", reader))
    }

    override fun toJson(writer: JsonWriter, value: Deals.Feature?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("deals")
        listOfIntAdapter.toJson(writer, value.deals)
        writer.name("viewall")
        stringAdapter.toJson(writer, value.viewAll)
        writer.endObject()
    }

    /**
     * Capacity 35 matches "GeneratedJsonAdapter(" (21), "Deals.Feature" (13) and ")".
     */
    override fun toString(): String {
        return buildString(35) { append("GeneratedJsonAdapter(").append("Deals.Feature").append(')') }
    }
}
