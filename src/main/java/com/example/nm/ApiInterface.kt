/*
 * Declares the Retrofit endpoints of the event API, covering login and OTP, event details,
 * visitors, exhibitors, delegates, programmes, B2B meetings, notes, feedback and profile, together
 * with the factories that build a client for them. Nearly every path carries the event id as {id}
 * or {eventId}. create builds a client without credentials, and createAuth adds a bearer
 * Authorization header built from the token it receives. Each factory call builds a new
 * OkHttpClient and Retrofit, stores the Retrofit in the companion's retrofit field, and posts
 * callbacks to the main thread. Calls typed as ResponseBody leave parsing to the caller; the other
 * calls are decoded by Gson.
 */
package com.example.nm

import com.example.nm.models.B2b
import com.example.nm.models.B2bSummaryModel
import com.example.nm.models.Booking
import com.example.nm.models.Delegates
import com.example.nm.models.EventVisitor
import com.example.nm.models.Exhibitor
import com.example.nm.models.ExhibitorsModel
import com.example.nm.models.Message
import com.example.nm.models.Preferences
import com.example.nm.models.ProgramSchedule
import com.example.nm.models.Visitor
import android.os.Handler
import android.os.Looper
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

interface ApiInterface {
    @FormUrlEncoded
    @POST("login")
    fun checkCredentials(
        @Field("email") email: String?,
        @Field("password") password: String?
    ): Call<ResponseBody?>

    @GET("events")
    fun getEventsList(): Call<ResponseBody>

    @FormUrlEncoded
    @POST("events/{id}/login")
    fun tryLogin(@Field("username") email: String?, @Path("id") id: Int): Call<ResponseBody>

    @FormUrlEncoded
    @POST("events/{id}/send_otp")
    fun sendOtp(
        @Field("key") key: String?, @Field("attempt") attempt: Int,
        @Path("id") id: Int
    ): Call<ResponseBody?>

    @FormUrlEncoded
    @POST("events/{id}/verify_otp")
    fun verifyOtp(
        @Field("key") key: String?, @Field("otp") otp: String?,
        @Path("id") id: Int
    ): Call<ResponseBody?>

    @GET("events/{id}")
    fun getEventDetails(
        @Path("id") id: Int
    ): Call<ResponseBody?>

    @GET("events/{id}/banners")
    fun getBanners(@Path("id") id: Int): Call<ResponseBody?>

    @GET("events/{id}/visitorprefer")
    fun getPreferences(@Path("id") id: Int): Call<Preferences>

    @POST("events/{id}/visitorprefer")
    fun updatePreferences(@Path("id") id: Int,@Body requestBody:MultipartBody):Call<Message>

    @GET("events/{id}/myprofile")
    fun getProfile(@Path("id") id: Int): Call<ResponseBody>

    @GET("events/{id}/programmes")
    fun getProgrammeList(
        @Path("id") id: Int,
        @Query("date") date: String?,
        @Query("device_type") device_type: Int
    ): Call<ResponseBody>

    /**
     * Overload on the same path as the three-argument getVisitorsList below, told apart only by
     * its parameters; this one sends no category or page.
     */
    @GET("events/{id}/visitors")
    fun getVisitorsList(
        @Path("id") id: Int
    ): Call<ResponseBody?>

    @GET("events/{id}/delegates")
    fun getDelegatesList(
        @Path("id") id: Int, @Query("category") category: String?,
        @Query("page") page: Int
    ): Call<ResponseBody>

    /**
     * Same endpoint as getExhibitorsList; only the declared return type differs. Retrofit leaves
     * out a null search query.
     */
    @GET("events/{id}/exhibitors")
    fun getSearchResults(
        @Path("id") id: Int, @Query("page") page: Int,
        @Query("search") search: String?
    ): Call<ResponseBody?>

    @GET("events/{id}/visitors")
    fun getVisitorsList(
        @Path("id") id: Int,
        @Query("category") category: String?,
        @Query("page") page: Int
    ): Call<ResponseBody>

    @GET("events/{id}/exhibitors")
    fun getExhibitorsList(
        @Path("id") id: Int, @Query("page") page: Int,
        @Query("search") search: String?
    ): Call<ResponseBody>

    @GET("events/{id}/exhibitors/{id2}")
    fun getExhibitorsDetails(@Path("id") id: Int, @Path("id2") id2: Int): Call<Exhibitor?>

    /**
     * Retrofit leaves a null order, sort or search out of the query string, so the server receives
     * only the page.
     */
    @GET("events/{id}/b2bmeet")
    fun getAIMatches(
        @Path("id") id: Int, @Query("page") page: Int,
        @Query("order") order: Int?,
        @Query("sort") sort: String?, @Query("search") search: String?
    ): Call<ExhibitorsModel>

    /**
     * The page number sent here comes from AIMatchesActivity's pageNo counter, starting at 1.
     */
    @GET("events/{id}/aimatch")
    fun getAIMatchesFilter(
        @Path("id") id: Int, @Query("page") page: Int,
    ): Call<ExhibitorsModel?>

    /**
     * Event id goes in the path and every other value is a form field; Retrofit omits null String
     * fields from the body.
     */
    @FormUrlEncoded
    @POST("events/{id}/bookmeeting")
    fun requestMeeting(
        @Path("id") id: Int, @Field("exhibitorid") exhibitorid: Int,
        @Field("venue_others") venue_others: String?,
        @Field("team") team: Int,
        @Field("bookingdate") bookingdate: String?,
        @Field("timeslot") timeslot: String?,
        @Field("venue") venue: Int,
        @Field("comments") comments: String?
    ): Call<ResponseBody?>

    @GET("events/{eventId}/visitors/{id}")
    fun getVisitorData(
        @Path("eventId") eventId: Int,
        @Path("id") id: Int
    ): Call<Visitor>

    /**
     * The delegate id is sent as a query on the delegates list path, not as a path segment.
     */
    @GET("events/{eventId}/delegates")
    fun getSpeakerData(
        @Path("eventId") eventId: Int, @Query("id") id: Int
    ): Call<Delegates>

    @GET("events/{id}/programmes/{programId}")
    fun getProgrammeDetails(
        @Path("id") id: Int,
        @Path("programId") programId: Int, @Query("device_type") device_type: Int
    ): Call<ProgramSchedule>

    @GET("events/{eventId}/badge")
    fun getBadge(@Path("eventId") eventId: Int): Call<ResponseBody>

    @GET("events/{id}/myevents")
    fun myEvents(@Path("id") id: Int): Call<ArrayList<EventVisitor>>

    /**
     * A JSONArray field is sent as its toString text, that is, one JSON string inside a form
     * field.
     */
    @FormUrlEncoded
    @POST("events/{id}/feedback")
    fun postFeedback(
        @Path("id") id: Int, @Field("data") data: JSONArray?,
        @Field("event_visitor_rating") event_visitor_rating: Int
    ): Call<ResponseBody>

    @GET("events/{id}/feedback")
    fun getFeedback(@Path("id") id: Int): Call<ResponseBody>

    @Multipart
    @POST("events/{id}/updateprofile")
    fun updateProfile(@Path("id") id: Int, @Part file: MultipartBody.Part?): Call<Message>

    /**
     * The date becomes a path segment; Retrofit throws if a path value is null.
     */
    @GET("events/{id}/b2bbookedslot/{date}")
    fun getMeetingStatus(
        @Path("id") id: Int,
        @Path("date") date: String?
    ): Call<Array<Booking>>

    @GET("events/{id}/b2bbookeddetails")
    fun getB2bSummary(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("order") order: Int?,
        @Query("sort") sort: String?
    ): Call<B2bSummaryModel>

    @GET("events/{id}/b2bbooking/{id2}")
    fun getb2bBooking(@Path("id") id: Int, @Path("id2") id2: Int): Call<B2b?>

    @GET("events/{id}/notes/{id2}")
    fun getNotes(
        @Path("id") id: Int,
        @Path("id2") id2: Int,
        @Query("user_type") user_type: Int
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("events/{eventId}/notes")
    fun saveNotes(
        @Path("eventId") id: Int,
        @Field("title") title: String?,
        @Field("user_type") user_type: Int,
        @Field("commentable_id") commentable_id: Int
    ): Call<ResponseBody>

    @POST("events/{id}/signup_chat")
    fun createFirebaseID(@Path("id") id: Int): Call<ResponseBody?>

    companion object {
        // Replaced by every create or createAuth call, so it always holds the most recently built
        // instance.
        private var retrofit: Retrofit? = null
        fun create(): ApiInterface {
            // Both connect and read wait up to 180 seconds before failing the call.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor { chain: Interceptor.Chain ->
                    val original = chain.request()
                    // header replaces any value of the same name already on the request, and
                    // method with the original body keeps the verb and payload unchanged.
                    val request = original.newBuilder()
                        .header("Accept", "application/json")
                        .header("User-Agent", "Android-native")
                        .method(original.method, original.body)
                        .build()
                    chain.proceed(request)
                }
                .build()
            // The callback executor posts each result to a Handler on the main Looper, so
            // onResponse and onFailure may update views directly.
            retrofit = Retrofit.Builder()
                .baseUrl(GS.API_BASE_URL)
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .addConverterFactory(
                    GsonConverterFactory.create()
                )
                .client(okHttpClient)
                .build()
            return retrofit!!.create(ApiInterface::class.java)
        }

        // Example: token "abc" yields the header "Authorization: Bearer abc" on every request made
        // through the returned interface.
        fun createAuth(token: String): ApiInterface {
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor { chain: Interceptor.Chain ->
                    val original = chain.request()
                    // Same header handling as in create, plus the Authorization header built from
                    // token.
                    val request = original.newBuilder()
                        .header("Accept", "application/json")
                        .header("Authorization", "Bearer "+token)
                        .header("User-Agent", "Android-native")
                        .method(original.method, original.body)
                        .build()
                    chain.proceed(request)
                }
                .build()
            retrofit = Retrofit.Builder()
                .baseUrl(GS.API_BASE_URL)
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .addConverterFactory(
                    GsonConverterFactory.create()
                )
                .client(okHttpClient)
                .build()
            return retrofit!!.create(ApiInterface::class.java)
        }
    }


}
