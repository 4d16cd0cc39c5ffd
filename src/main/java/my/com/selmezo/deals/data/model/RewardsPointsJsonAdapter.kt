/*
 * Reads and writes RewardsPoints as a JSON object with one optional key, "point", using Moshi.
 * fromJson records in a bitmask whether "point" appeared. It then calls the Kotlin
 * default-argument constructor, found by reflection and cached after the first lookup. toJson
 * always writes the point key and passes a null point to the nullable adapter.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardsPointsJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsPoints>() {
    private val options: JsonReader.Options = JsonReader.Options.of("point")

    private val nullablePointAdapter: JsonAdapter<RewardsPoints.Point?> =
        moshi.adapter<RewardsPoints.Point?>(
            RewardsPoints.Point::class.java,
            emptySet(), "point"
        )

    /**
     * Volatile, so a constructor found on one thread is visible to others. If two threads race,
     * each looks it up and stores an equivalent reference.
     */
    @Volatile
    private var constructorRef: Constructor<RewardsPoints>? = null

    override fun fromJson(reader: JsonReader): RewardsPoints {
        var point: RewardsPoints.Point? = null
        // All bits set means every parameter takes its default. For {} the mask stays -1, while
        // {"point":null} gives -2 and passes null explicitly.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    point = nullablePointAdapter.fromJson(reader)
                    // Clearing bit 0 tells the synthetic constructor that point was supplied
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<RewardsPoints>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = RewardsPoints::class.java.getDeclaredConstructor(
                RewardsPoints.Point::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // The arguments are the point, the mask and null for the marker parameter, matching the
        // three types passed to getDeclaredConstructor.
        return localConstructor.newInstance(point, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: RewardsPoints?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point")
        nullablePointAdapter.toJson(writer, value.point)
        writer.endObject()
    }

    /**
     * The capacity 35 equals the length of the resulting text.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RewardsPoints").append(')')
    }
}
