/*
 * Converts PuzzleResponse to and from a JSON object whose single key, puzzle, holds an array of
 * strings. One list adapter, obtained from Moshi at construction, reads and writes that array in
 * both directions.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types

class PuzzleResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PuzzleResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("puzzle")

  private val listOfStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "puzzle")

  public override fun fromJson(reader: JsonReader): PuzzleResponse? {
    var puzzle: List<String?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "puzzle"; any other key gives -1 and is skipped with its value, so {"x":1}
      // yields a PuzzleResponse whose puzzle is null.
      when (reader.selectName(options)) {
        0 -> puzzle = listOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PuzzleResponse(
        puzzle = puzzle,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PuzzleResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("puzzle")
    listOfStringAdapter.toJson(writer, value_.puzzle)
    writer.endObject()
  }

  /**
   * Capacity 36 fits the result exactly: 21 characters of prefix, 14 of the class name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PuzzleResponse").append(')')
  }
}
