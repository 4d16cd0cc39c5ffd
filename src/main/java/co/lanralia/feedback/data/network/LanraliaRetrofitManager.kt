/*
 * Builds a single Retrofit ApiService from the apiUrl held by LanraliaSDK.manager, with 30-second
 * connect and read timeouts and a Gson converter. getInstance returns the cached manager or
 * creates it. service stays null if the manager or apiUrl is null, so LanraliaSDK.init must run
 * first.
 */
package co.lanralia.feedback.data.network

import co.lanralia.feedback.managers.LanraliaSDK

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LanraliaRetrofitManager private constructor() {

    var service: ApiService? = null

    init {
        val apiUrl = LanraliaSDK.manager?.apiUrl

        service = apiUrl?.let {
            Retrofit.Builder().client(getOKHttpClient().build())
                .baseUrl(if (apiUrl.isEmpty()) URL else apiUrl)
                .addConverterFactory(
                    GsonConverterFactory.create(getGsonBuilder())
                )
                .build().create(ApiService::class.java)
        }
    }

    private fun getGsonBuilder(): Gson {
        // serializeNulls keeps null map values as JSON null; UPPER_CAMEL_CASE only renames fields
        // without @SerializedName.
        return GsonBuilder()
            .serializeNulls()
            .setLenient()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .create()
    }

    private fun getOKHttpClient(): OkHttpClient.Builder {
        return OkHttpClient()
            .newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
    }

    companion object {
        private var lanraliaRetrofitManager: LanraliaRetrofitManager? = null
        var URL = ""

        /**
         * Once created, the instance is never rebuilt, so later changes to the manager or URL do
         * not reach service.
         */
        fun getInstance(): LanraliaRetrofitManager {
            lanraliaRetrofitManager?.let {
                return it
            }
            synchronized(this) {
                lanraliaRetrofitManager = LanraliaRetrofitManager()
                return lanraliaRetrofitManager!!
            }
        }
    }
}
