/*
 * Builds an AuthApi implementation from a supplied Retrofit instance.
 */
package com.fenrera.microblading.api.auth

import retrofit2.Retrofit

class AuthApiModule {

    fun providesLoginApi(retrofit: Retrofit): AuthApi =
        retrofit.create(AuthApi::class.java)
}
