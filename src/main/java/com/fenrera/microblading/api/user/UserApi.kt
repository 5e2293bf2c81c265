/*
 * Declares Retrofit calls for the current user: redeeming a purchase or a promo code, patching and
 * fetching the profile at me/, and registering a push token under devices/. Purchase redemption
 * and getUser both return NewUserSerializer, while patchUser returns UserSerializer.
 */
package com.fenrera.microblading.api.user

import com.fenrera.microblading.api.user.model.FCMDeviceSerializer
import com.fenrera.microblading.api.user.model.NewUserSerializer
import com.fenrera.microblading.api.user.model.UserSerializer

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part

interface UserApi {
    @FormUrlEncoded @POST("payments/android/") fun consumePack(@Field("product_id") productId: String, @Field("token") token: String): Single<NewUserSerializer>
    @FormUrlEncoded @POST("promo_code/activate/") fun activatePromocode(@Field("code") promoCode: String): Completable
    /**
     * Retrofit skips a null MultipartBody.Part, so when salonLogo is null the request carries only
     * the other four parts.
     */
    @Multipart @PATCH("me/") fun patchUser(@Part salonName: MultipartBody.Part, @Part address: MultipartBody.Part, @Part email: MultipartBody.Part, @Part phone: MultipartBody.Part, @Part salonLogo: MultipartBody.Part?): Single<UserSerializer>
    @GET("me/") fun getUser(): Single<NewUserSerializer>
    /**
     * deviceType is sent as android when the caller leaves it out.
     */
    @POST("devices/") @FormUrlEncoded fun sendFcmToken(@Field("registration_id") token: String, @Field("type") deviceType: String = "android"): Maybe<FCMDeviceSerializer>
}
