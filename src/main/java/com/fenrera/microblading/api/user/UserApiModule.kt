/*
 * Builds the UserApi implementation from the given Retrofit, inheriting its base URL and
 * converters.
 */
package com.fenrera.microblading.api.user

import retrofit2.Retrofit

class UserApiModule {
    fun providesUserApi(retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }
}
