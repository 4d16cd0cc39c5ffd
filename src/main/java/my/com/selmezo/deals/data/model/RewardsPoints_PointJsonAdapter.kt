/*
 * Converts a reward-points JSON object with the keys "totalPoint" and "balancePoint" to and from
 * RewardsPoints.Point, using Moshi. fromJson reads whichever of the two keys are present and
 * records each one it sees by clearing a bit in a mask. It then calls a four-argument constructor
 * that takes both ints, the mask and a null marker; that constructor is found by reflection once
 * and then cached. toJson always writes both keys in the same fixed order.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardsPoints_PointJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsPoints.Point>() {

    /**
     * selectName returns the position in this list: 0 for "totalPoint", 1 for "balancePoint", and
     * -1 for any other name.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("totalPoint", "balancePoint")

    /**
     * A single Int adapter reads and writes both fields.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "totalPoints")

    @Volatile
    private var constructorRef: Constructor<RewardsPoints.Point>? = null

    override fun fromJson(reader: JsonReader): RewardsPoints.Point {
        // All bits start set. Bit 0 stands for totalPoints and bit 1 for balancePoints, and a bit
        // that is still set tells the constructor to use that property's default. For example, if
        // only "totalPoint" is present, -1 and 0xfffffffe leaves bit 1 set, so balancePoints takes
        // its default.
        var constructorMask: Int = -1
        var totalPoints: Int = 0
        var balancePoints: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws, naming both the property and the JSON key. If a key
                    // appears twice, the last value wins.
                    totalPoints = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalPoints", "totalPoint", reader)
                    constructorMask = constructorMask and 0xfffffffe.toInt()
                }
                1 -> {
                    balancePoints = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("balancePoints", "balancePoint", reader)
                    constructorMask = constructorMask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<RewardsPoints.Point> = this.constructorRef ?:
        RewardsPoints.Point::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // When a mask bit is still set, the constructor ignores the matching 0 placeholder.
        return localConstructor.newInstance(
                totalPoints,
                balancePoints,
                constructorMask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: RewardsPoints.Point?) {
        // Null is rejected here; wrapping the adapter with nullSafe() handles null before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalPoint")
        intAdapter.toJson(writer, value.totalPoints)

        writer.name("balancePoint")
        intAdapter.toJson(writer, value.balancePoints)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RewardsPoints.Point" + ")"
    }
}
