/*
 * Declares Retrofit calls for projects: fetching one by id or the whole list, uploading a photo
 * into a project, creating a project and deleting one. Each response comes back as an RxJava
 * Single or Completable, and getProjects wraps its items in ProjectsApiResponse.
 */
package com.fenrera.microblading.api.projects

import com.fenrera.microblading.api.projects.model.ProjectPhotoSerializer
import com.fenrera.microblading.api.projects.model.ProjectSerializer
import com.fenrera.microblading.api.projects.model.ProjectsApiResponse

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ProjectsApi {

    @GET("projects/{id}/") fun getProject(@Path("id") id: String): Single<ProjectSerializer>
    @GET("projects") fun getProjects(): Single<ProjectsApiResponse>
    /**
     * The photo is sent as a multipart body with its type as a separate plain-text part.
     */
    @POST("projects/{id}/photos/") @Multipart fun addPhoto(@Path("id") id: String, @Part("type") type: RequestBody, @Part file: MultipartBody.Part): Single<ProjectPhotoSerializer>
    /**
     * The subscriptionId argument is sent as the title form field, and private is sent as true
     * unless the caller passes false.
     */
    @POST("projects/") @FormUrlEncoded fun createProject(@Field("title") subscriptionId: String, @Field("private") isPrivate: Boolean = true): Single<ProjectSerializer>
    /**
     * The Completable only signals success or failure, so no response body is read.
     */
    @DELETE("projects/{id}/") fun deleteProject(@Path("id") id: String): Completable
}
