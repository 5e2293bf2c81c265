/*
 * Retrofit declarations for login, password reset, registration, SMS activation, phone check and
 * token check endpoints, implemented by Retrofit at runtime. Most calls return RxJava Single
 * values, so the request runs on subscription; verifyPhone returns a Call that the caller must
 * execute or enqueue itself.
 */
package com.fenrera.microblading.api.auth

import com.fenrera.microblading.api.auth.model.AuthPostResponse
import com.fenrera.microblading.api.auth.model.RegistrationDataClass
import com.fenrera.microblading.api.auth.model.ResetPasswordRequestBody
import com.fenrera.microblading.api.auth.model.ResetPasswordSerializer
import com.fenrera.microblading.domain.auth.model.MeResponse
import com.fenrera.microblading.domain.auth.model.PhoneValidationResponse

import io.reactivex.Single

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {
    @FormUrlEncoded
    @POST("login/")
    fun login(@Field("username") username: String, @Field("password") password: String): Single<AuthPostResponse>

    @FormUrlEncoded
    @POST("password/reset/complete/")
    fun completeReset(
        @Field("uidb64") uidb64: String,
        @Field("token") token: String,
        @Field("password") password: String): Single<AuthPostResponse>

    /**
     * Sent as a converter-encoded body, not as form fields like the other POST calls here.
     */
    @POST("password/reset/")
    fun reset(@Body resetPasswordSerializer: ResetPasswordRequestBody): Single<ResetPasswordSerializer>
    /**
     * Wrapped in Response so the caller can read the HTTP status and error body rather than only a
     * parsed result.
     */
    @FormUrlEncoded
    @POST("registration/")
    fun register(
            @Field("email") email: String,
            @Field("password") password: String,
            @Field("phone") phone: String): Single<Response<RegistrationDataClass>>
    @FormUrlEncoded
    @POST("activation/")
    fun confirmSmsCode(@Field("code") code: String, @Field("user") user: String): Single<AuthPostResponse>

    @FormUrlEncoded
    @POST("verify_already_created/")
    fun verifyPhone(@Field("phone") code: String): Call<PhoneValidationResponse>

    @GET("me/")
    fun checkToken(): Single<MeResponse>
}
