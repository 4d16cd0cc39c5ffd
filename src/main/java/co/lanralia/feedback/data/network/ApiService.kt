/*
 * Retrofit interface for the three SDK endpoints: a trigger request, a tracking post to a
 * caller-given path, and an SDK detail fetch. Each method returns an unstarted Call that callers
 * must execute or enqueue.
 */
package co.lanralia.feedback.data.network

import co.lanralia.feedback.data.model.Event
import co.lanralia.feedback.data.model.MobileSdk
import co.lanralia.feedback.data.model.Trigger

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * App id and access key travel as query parameters and context as a JSON body; a null flowId
     * is left out of the query.
     */
    @Headers("Content-Type: application/json")
    @POST("/public/v1/mobile_sdks/code/trigger")
    fun getTrigger(
        @Query("app_id") appId: String,
        @Query("access_key") accessKey: String,
        @Query("flow_id") flowId: String?, // custom flow id (optional)
        @Body data: HashMap<String, Any?>
    ): Call<Trigger?>

    /**
     * With encoded = true, slashes in fullUrl stay unescaped, so it can hold a multi-segment path.
     */
    @Headers("Content-Type: application/json")
    @POST("{fullUrl}")
    fun getTrack(
        @Path(value = "fullUrl", encoded = true) fullUrl: String,
        @Body data: HashMap<String, Any?>
    ): Call<Event?>

    @GET("/public/v1/mobile_sdks/code/detail")
    @Headers("origin: www.google.com", "referrer: www.google.com")
    fun getSdkDetail(
        @Query("app_id") appId: String,
        @Query("access_key") accessKey: String
    ): Call<MobileSdk?>
}
