/*
 * Reads and writes a Deals.Category as a JSON object with the keys id, imageurl and name. fromJson
 * collects each known key into a nullable local, skips unknown keys, and builds the category only
 * when all three are present; an explicit null or an absent key throws. toJson writes the three
 * keys back in the same order.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Deals_CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Deals.Category>() {
  /**
   * selectName's results 0, 1 and 2 map to these keys in order; the JSON uses the lowercase
   * imageurl while the property is imageUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageurl", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * This string adapter is shared by imageurl and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  override fun fromJson(reader: JsonReader): Deals.Category {
    reader.beginObject()
    var id: Int? = null
    var imageUrl: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      // An unmatched name stays pending after selectName returns -1, hence skipName and then
      // skipValue; a repeated key keeps its later value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader).also {
            throw it }
        1 -> imageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("imageUrl", "imageurl", reader).also { throw it }
        2 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader).also { throw it }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis turns a key that was never seen into missingProperty, naming both the property
    // and the JSON key; for example {"id":3,"name":"x"} throws for imageUrl.
    return Deals.Category(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageurl", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * A null value throws, so callers that write nullable categories must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Deals.Category?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("imageurl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String {
    return (StringBuilder(36).append("GeneratedJsonAdapter(").append("Deals.Category").append(')' )
        as java.lang.StringBuilder).toString()
  }
}
