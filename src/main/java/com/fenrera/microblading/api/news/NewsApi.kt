/*
 * Declares the one Retrofit call that fetches notifications wrapped in a results list.
 */
package com.fenrera.microblading.api.news

import io.reactivex.Single

import retrofit2.http.GET

interface NewsApi {
    @GET("notifications/") fun getNews(): Single<NewsSerializerApiResponse>
}
