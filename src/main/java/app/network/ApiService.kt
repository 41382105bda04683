/*
 * Declares the backend calls as Retrofit methods; each returns a Call that sends nothing until it
 * is executed or enqueued.
 */
package app.network

import mk.ebar.management.api.model.ApiResponse
import mk.ebar.management.api.model.AuthResponse
import mk.ebar.management.api.model.DeviceRequestResponse
import mk.ebar.management.api.model.UserResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's REST calls; the session travels as the cookie the login answer set. */
interface ApiService {
    /**
     * Sends username and password as form fields with no Cookie header.
     */
    @FormUrlEncoded
    @POST("api/auth/login")
    fun login(@Field("username") username: String, @Field("password") password: String): Call<UserResponse>

    /**
     * Sends only the email as a form field.
     */
    @FormUrlEncoded
    @POST("api/auth/reset-request")
    fun requestResetPassword(@Field("email") email: String): Call<AuthResponse>

    /**
     * The verifier may be null, and Retrofit then leaves that form field out.
     */
    @FormUrlEncoded
    @POST("api/auth/reset")
    fun resetPassword(@Field("verifier") verifier: String?, @Field("code") code: String): Call<AuthResponse>

    /**
     * withCreditCardDetails is always sent ("false" by default); a null posLastIndex leaves that
     * query parameter out.
     */
    @GET("api/user")
    fun getUser(
        @Header("Cookie") token: String,
        @Query("withCreditCardDetails") withCreditCardDetails: Boolean = false,
        @Query("posLastIndex") posLastIndex: Long? = null
    ): Call<UserResponse>

    /**
     * Reports versionCode and deviceType as form fields; the answer comes back as a raw
     * ResponseBody, unparsed.
     */
    @FormUrlEncoded
    @POST("api/session")
    fun updateSession(
        @Header("Cookie") cookie: String,
        @Field("versionCode") versionCode: Int,
        @Field("deviceType") deviceType: String
    ): Call<ResponseBody>

    /**
     * Only the Cookie header goes with this GET; the answer is wrapped in ApiResponse.
     */
    @GET("api/device/request")
    fun getRequest(@Header("Cookie") cookie: String): Call<ApiResponse<DeviceRequestResponse>>

    /**
     * The id fills {id} in the path; time goes as a form field.
     */
    @FormUrlEncoded
    @POST("api/device/request/{id}/handled")
    fun setRequestHandled(
        @Header("Cookie") cookie: String,
        @Path("id") id: Long,
        @Field("time") time: Long
    ): Call<ApiResponse<DeviceRequestResponse>>

    /**
     * The file is a multipart part and folder a query parameter; the answer is parsed as a list of
     * strings.
     */
    @Multipart
    @POST("api/upload")
    fun upload(@Part file: MultipartBody.Part, @Query("folder") folder: String): Call<List<String>>
}
