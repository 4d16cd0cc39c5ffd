/*
 * Turns a JSON string into a FirebaseInsiderPayload using Moshi's reflection-based Kotlin adapter,
 * building a new Moshi instance on each call.
 */
package insider

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import my.com.selmezo.hotlink.model.FirebaseInsiderPayload

class InsiderPayloadParser(private val json: String) {
    fun parse(): FirebaseInsiderPayload? {
        try {
            val jsonMapper = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
            return jsonMapper
                    .adapter(FirebaseInsiderPayload::class.java)
                    .fromJson(json)
        } catch (e: JsonDataException) {
            return null
        } catch (e: IOException) {
            return null
        }
    }
}
