/*
 * Builds the EntriesApi implementation from the given Retrofit, inheriting its base URL and
 * converters.
 */
package com.fenrera.microblading.api.entries

import retrofit2.Retrofit

class EntriesApiModule {
    fun providesEntriesApi(retrofit: Retrofit): EntriesApi {
        return retrofit.create(EntriesApi::class.java)
    }

}
