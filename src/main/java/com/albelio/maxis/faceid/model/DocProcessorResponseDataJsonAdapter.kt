/*
 * Converts DocProcessorResponseData to and from JSON across fifteen string keys. All fields share
 * one string adapter taken from the Moshi passed in. fromJson collects each recognised key into a
 * local variable and builds the data class after the object closes, so keys that never appear stay
 * null. toJson writes every key back under the same names the reader accepts, including the
 * capitalised City, Postcode and State.
 */
package com.albelio.maxis.faceid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class DocProcessorResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<DocProcessorResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("City", "Postcode", "State",
        "address", "icType", "name", "nric", "passportNo", "religion", "sex", "dob", "age",
        "expiryDate", "issuingState", "nationality")
    /**
     * A single adapter serves all fifteen fields because each one is declared as String?.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "city")
    override fun fromJson(reader: JsonReader): DocProcessorResponseData {
        var city: String? = null
        var postcode: String? = null
        var state: String? = null
        var address: String? = null
        var icType: String? = null
        var name: String? = null
        var nric: String? = null
        var passportNo: String? = null
        var religion: String? = null
        var sex: String? = null
        var dob: String? = null
        var age: String? = null
        var expiryDate: String? = null
        var issuingState: String? = null
        var nationality: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any name not in options comes back as -1; that name and its whole value are skipped,
            // even when the value is a nested object or array.
            when (reader.selectName(options)) {
                0 -> city = stringAdapter.fromJson(reader)
                1 -> postcode = stringAdapter.fromJson(reader)
                2 -> state = stringAdapter.fromJson(reader)
                3 -> address = stringAdapter.fromJson(reader)
                4 -> icType = stringAdapter.fromJson(reader)
                5 -> name = stringAdapter.fromJson(reader)
                6 -> nric = stringAdapter.fromJson(reader)
                7 -> passportNo = stringAdapter.fromJson(reader)
                8 -> religion = stringAdapter.fromJson(reader)
                9 -> sex = stringAdapter.fromJson(reader)
                10 -> dob = stringAdapter.fromJson(reader)
                11 -> age = stringAdapter.fromJson(reader)
                12 -> expiryDate = stringAdapter.fromJson(reader)
                13 -> issuingState = stringAdapter.fromJson(reader)
                14 -> nationality = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, which leaves the caller's reader positioned just
        // after this object.
        reader.endObject()
        // documentId is not passed here, because it is computed from icType, passportNo and nric
        // each time it is read.
        return DocProcessorResponseData(
            city = city,
            postcode = postcode,
            state = state,
            address = address,
            icType = icType,
            name = name,
            nric = nric,
            passportNo = passportNo,
            religion = religion,
            sex = sex,
            dob = dob,
            age = age,
            expiryDate = expiryDate,
            issuingState = issuingState,
            nationality = nationality
        )
    }

    override fun toJson(writer: JsonWriter, value: DocProcessorResponseData?) {
        // Writing a null object throws, so wrap this adapter with nullSafe() when a null must be
        // written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, so the output order is fixed regardless of the
        // input order; documentId is never written.
        writer.beginObject()
        writer.name("City")
        stringAdapter.toJson(writer, value.city)
        writer.name("Postcode")
        stringAdapter.toJson(writer, value.postcode)
        writer.name("State")
        stringAdapter.toJson(writer, value.state)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("icType")
        stringAdapter.toJson(writer, value.icType)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("nric")
        stringAdapter.toJson(writer, value.nric)
        writer.name("passportNo")
        stringAdapter.toJson(writer, value.passportNo)
        writer.name("religion")
        stringAdapter.toJson(writer, value.religion)
        writer.name("sex")
        stringAdapter.toJson(writer, value.sex)
        writer.name("dob")
        stringAdapter.toJson(writer, value.dob)
        writer.name("age")
        stringAdapter.toJson(writer, value.age)
        writer.name("expiryDate")
        stringAdapter.toJson(writer, value.expiryDate)
        writer.name("issuingState")
        stringAdapter.toJson(writer, value.issuingState)
        writer.name("nationality")
        stringAdapter.toJson(writer, value.nationality)
        writer.endObject()
    }

    /**
     * 46 = 21 prefix characters + 24 for the class name + 1 bracket.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DocProcessorResponseData").append(')')
    }
}
