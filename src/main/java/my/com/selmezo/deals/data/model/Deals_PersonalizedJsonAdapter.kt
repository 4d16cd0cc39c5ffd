/*
 * Converts Deals.Personalized to and from a JSON object that holds a string "name" and an integer
 * array "deals", using Moshi. Both value adapters come from the Moshi instance once, at
 * construction, and are reused on every call. fromJson accepts the keys in any order and builds
 * the object only after the closing brace. toJson always writes name, then deals.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Deals_PersonalizedJsonAdapter(moshi: Moshi) : JsonAdapter<Deals.Personalized>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order: 0 is name and 1 is deals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "deals")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "deals"
    )

    override fun fromJson(reader: JsonReader): Deals.Personalized {
        var name: String? = null
        var deals: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name",
                    reader
                )
                1 -> deals = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deals", "deals",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was present but null has already failed with unexpectedNull. Here, a key that
        // never appeared fails with missingProperty, so {"name":"x"} throws for deals.
        return Deals.Personalized(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            deals = deals ?: throw Util.missingProperty("deals", "deals", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Deals.Personalized?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("deals")
        listOfIntAdapter.toJson(writer, value.deals)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Deals.Personalized").append(')')
    }
}
