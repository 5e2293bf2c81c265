/*
 * Builds the NewsApi implementation from the given Retrofit, inheriting its base URL and
 * converters.
 */
package com.fenrera.microblading.api.news

import retrofit2.Retrofit

class NewsApiModule {

    fun providesNewsApi(retrofit: Retrofit): NewsApi {
        return retrofit.create(NewsApi::class.java)
    }
}
