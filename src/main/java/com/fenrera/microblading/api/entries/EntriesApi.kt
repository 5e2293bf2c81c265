/*
 * Declares Retrofit calls for entries: listing the entries between a start and an end value,
 * creating one, partially updating one and deleting one, each returned as an RxJava type that
 * sends its request when subscribed.
 */
package com.fenrera.microblading.api.entries

import com.fenrera.microblading.api.entries.model.EntrySerializer

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EntriesApi {

    @GET("entries/") fun getEntries(@Query("start") start: String, @Query("end") end: String): Single<List<EntrySerializer>>
    @POST("entries/") fun addEntries(@Body body: EntrySerializer): Single<EntrySerializer>
    /**
     * When the caller omits id, Kotlin fills it from body.id, so the path names the same entry
     * that is sent in the body.
     */
    @PATCH("entries/{id}/") fun patch(@Body body: EntrySerializer, @Path("id") id: Int = body.id): Single<EntrySerializer>
    @DELETE("entries/{id}/") fun deleteEntry(@Path("id") id: Int): Completable
}
