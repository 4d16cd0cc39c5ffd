/*
 * Turns a JSON array string into a list of TopUpEligibleMethod with Moshi and its Kotlin
 * reflection adapters. Malformed JSON and I/O errors are swallowed, so callers always get a list,
 * which is empty on failure.
 */
package app.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.Type
import my.com.selmezo.hotlink.model.TopUpEligibleMethod

class TopUpEligibleMethodParser(private val jsonString: String) {
    fun parseTopUpEligibleMethods(): List<TopUpEligibleMethod> {
        val topUpEligibleMethods = arrayListOf<TopUpEligibleMethod>()
        try {
            // A new Moshi instance and adapter are built on every call.
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val type: Type = Types.newParameterizedType(List::class.java, TopUpEligibleMethod::class.java)
            val jsonAdapter: JsonAdapter<List<TopUpEligibleMethod>> = moshi.adapter(type)
            // fromJson either returns the whole list or throws, so the result is never partly
            // filled; a JSON null gives an empty list.
            jsonAdapter.fromJson(jsonString)?.let { bundles ->
                bundles.forEach { topUpEligibleMethods.add(it) }
            }
        } catch (ignored: JsonDataException) {
        } catch (ignored: IOException) {
        }

        return topUpEligibleMethods
    }
}
