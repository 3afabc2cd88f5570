/*
 * Declares the backend's calls for Retrofit, which builds their implementation from these
 * annotations inside Api.service(). A method returning Call sends nothing until its caller
 * enqueues or executes it. A suspend method sends its request when awaited. If it returns
 * Response, an error status comes back as a value. If it returns the model itself, a non-2xx
 * answer throws instead. Form calls send url-encoded fields, and multipart calls send RequestBody
 * parts as they are.
 */
package com.solnedex.jalvirix.core.api

import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.models.Advertisement
import com.solnedex.jalvirix.core.models.Alarm
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.models.Company
import com.solnedex.jalvirix.core.models.Invite
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.models.PagePost
import com.solnedex.jalvirix.core.models.Point
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.models.Reel
import com.solnedex.jalvirix.core.models.Setting
import com.solnedex.jalvirix.core.models.Subscription
import com.solnedex.jalvirix.core.models.Suggestion
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.core.models.api.ApiStatus
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit calls of the backend. Paths are relative to ApiEndpointConfig.baseUrl, so "status" is
 * the same URL as the Ktor client's buildUrl("/status").
 */
interface ApiService {

    /**
     * Parsed into ApiStatus by the Moshi converter that Api installs.
     */
    @GET("status")
    fun status(): Call<ApiStatus>

    /**
     * sdk is sent as its decimal text, and the answer is kept as a raw ResponseBody, so it is not
     * parsed.
     */
    @FormUrlEncoded
    @POST("tokens")
    fun registerToken(
        @Field("app") app: String,
        @Field("token") token: String,
        @Field("version") version: String,
        @Field("sdk") sdk: Int,
    ): Call<ResponseBody>

    /**
     * Wrapped in Response, so an error status reaches ResponseHandler as a value rather than as an
     * exception.
     */
    @GET("user")
    suspend fun user(): Response<User>

    /**
     * Retrofit leaves a null field out of the form, so a null argument sends no key at all rather
     * than an empty value.
     */
    @FormUrlEncoded
    @PATCH("user/social")
    fun socialUser(
        @Field("email") email: String?,
        @Field("name") name: String?,
        @Field("birthday") birthday: String?,
        @Field("photo") photo: String?,
    ): Call<User>

    @FormUrlEncoded
    @POST("forgot")
    fun forgot(@Field("email") email: String): Call<ResponseBody>

    @FormUrlEncoded
    @PATCH("user/password")
    fun password(
        @Field("old_password") oldPassword: String,
        @Field("password") password: String,
        @Field("password_confirmation") passwordConfirmation: String,
    ): Call<ResponseBody>

    /**
     * The photo part carries its own name and filename, so its annotation has no name. The text
     * parts are RequestBody and are sent without JSON conversion.
     */
    @Multipart
    @POST("user")
    fun updateUser(
        @Part("name") name: RequestBody,
        @Part("birthday") birthday: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part photo: MultipartBody.Part,
    ): Call<User>

    /**
     * Returns the Setting itself, so a non-2xx answer makes the awaited call throw instead of
     * returning.
     */
    @FormUrlEncoded
    @PATCH("user/setting")
    suspend fun editSetting(
        @Field("max_duration_source") maxDurationSource: Float,
        @Field("max_duration_target") maxDurationTarget: Float,
        @Field("filter") filter: Int,
        @Field("vehicles") vehicles: String,
    ): Setting

    @GET("subscription")
    suspend fun currentSubscription(): Response<Subscription>

    /**
     * A null address id leaves that query parameter out, so that end of the journey is described
     * by its coordinates and title only.
     */
    @GET("journeys")
    suspend fun searchJourneys(
        @Query("from_lat") fromLat: Double,
        @Query("from_lng") fromLng: Double,
        @Query("from_title") fromTitle: String,
        @Query("from_address_id") fromAddressId: Int?,
        @Query("to_lat") toLat: Double,
        @Query("to_lng") toLng: Double,
        @Query("to_title") toTitle: String,
        @Query("to_address_id") toAddressId: Int?,
        @Query("max_results") maxResults: Int,
    ): Response<List<Journey>>

    /**
     * The Journey goes out as a JSON body through Api.moshi, and the stored journey is read back
     * the same way.
     */
    @POST("journeys")
    suspend fun store(@Body journey: Journey): Journey

    /**
     * Retrofit URL-encodes slug into its path segment.
     */
    @GET("invites/{slug}")
    suspend fun invite(@Path("slug") slug: String): Invite

    @FormUrlEncoded
    @POST("invites")
    suspend fun createInvite(@Field("title") title: String, @Field("lat") lat: Double, @Field("lng") lng: Double): Invite

    // q is always empty: the user's own categories
    @GET("categories")
    suspend fun categories(@Query("q") query: String?): Response<List<Category>>

    /**
     * A null icon or photo part is skipped, so a category can be created with its name alone.
     */
    @Multipart
    @POST("categories")
    suspend fun createCategory(@Part("name") name: RequestBody, @Part("icon") icon: RequestBody?, @Part photo: MultipartBody.Part?): Response<Category>

    /**
     * Takes the same parts as createCategory, sent as a POST to the category's own path.
     */
    @Multipart
    @POST("categories/{id}")
    suspend fun updateCategory(@Path("id") id: Int, @Part("name") name: RequestBody, @Part("icon") icon: RequestBody?, @Part photo: MultipartBody.Part?): Response<Category>

    /**
     * A null placeId is left out of the form, while every other field is always sent.
     */
    @FormUrlEncoded
    @POST("addresses")
    fun createAddress(
        @Field("category_id") categoryId: Int,
        @Field("name") name: String,
        @Field("alias") alias: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("place_id") placeId: String?,
        @Field("icon_id") iconId: Int,
    ): Call<Address>

    /**
     * As in createAddress, a null placeId sends no place_id field.
     */
    @FormUrlEncoded
    @PATCH("addresses/{id}")
    fun updateAddress(
        @Path("id") id: Int,
        @Field("alias") alias: String,
        @Field("place_id") placeId: String?,
        @Field("icon_id") iconId: Int,
        @Field("category_id") categoryId: Int,
    ): Call<Address>

    @GET("companies")
    suspend fun companies(): List<Company>

    // start and finish 0 ask for the whole road
    @GET("roads/{id}/points")
    suspend fun points(
        @Path("id") roadId: Int,
        @Query("start") start: Int,
        @Query("finish") finish: Int,
    ): List<Point>

    /**
     * The alarm goes out as a JSON body, and the stored alarm is parsed from the answer.
     */
    @POST("alarms")
    suspend fun alarms(@Body alarm: Alarm): Alarm

    @GET("advertisement")
    suspend fun advertisement(@Query("lat") lat: Double, @Query("lng") lng: Double): Advertisement

    /**
     * One page of posts per call; page and type both travel as query parameters.
     */
    @GET("posts")
    fun posts(@Query("type") type: Int, @Query("page") page: Int): Call<PagePost>

    @GET("posts/{id}")
    fun post(@Path("id") id: String): Call<Post>

    @POST("posts/{id}/like")
    fun postLike(@Path("id") id: Int): Call<Post>

    /**
     * Each image part already carries its form name and filename, and an empty list adds no image
     * parts.
     */
    @Multipart
    @POST("posts")
    fun createPost(
        @Part("title") title: RequestBody,
        @Part("body") body: RequestBody,
        @Part("url") url: RequestBody,
        @Part("type") type: RequestBody,
        @Part("page_id") pageId: RequestBody,
        @Part images: List<MultipartBody.Part>,
    ): Call<Post>

    /**
     * Each id becomes its own ids parameter, e.g. [3, 5] is sent as ids=3&ids=5.
     */
    @DELETE("categories")
    suspend fun deleteCategories(@Query("ids") ids: List<Int>): Response<ResponseBody>

    /**
     * Ids are repeated like those of deleteCategories, but this is a Call the caller must enqueue.
     */
    @DELETE("addresses")
    fun deleteAddresses(@Query("ids") ids: List<Int>): Call<ResponseBody>

    /**
     * Every part is required here, including the photo, unlike the nullable parts of the category
     * calls.
     */
    @Multipart
    @POST("suggestions")
    suspend fun sendSuggestion(
        @Part("subject") subject: RequestBody,
        @Part("message") message: RequestBody,
        @Part("email") email: RequestBody,
        @Part("contact") contact: RequestBody,
        @Part("line_id") lineId: RequestBody,
        @Part photo: MultipartBody.Part,
    ): Response<Suggestion>

    @GET("reels")
    fun reels(): Call<List<Reel>>
}
