/*
 * Retrofit declarations for documents, document sets, templates and a mail endpoint. Calls
 * returning Single deliver one parsed body, while those returning Completable only report success
 * or failure. Paths resolve against the Retrofit base URL, except downloadFileWithDynamicUrlAsync,
 * which takes its URL from the caller.
 */
package com.fenrera.microblading.api.documents

import com.fenrera.microblading.api.documents.model.DocumentSerializer
import com.fenrera.microblading.api.documents.model.DocumentSetSerializer
import com.fenrera.microblading.api.documents.model.DocumentSetsApiResponse
import com.fenrera.microblading.api.documents.model.DocumentTemplateSerializer
import com.fenrera.microblading.api.documents.model.EmailForms

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DocumentsApi {

    /**
     * Multipart upload: title and document_set go as separate parts beside the file part; the
     * RequestBody title is sent as given, while the Int is encoded by the configured converter.
     */
    @Multipart
    @POST("documents/")
    fun uploadFile(@Part("title") name: RequestBody,
                   @Part("document_set") documentSet: Int,
                   @Part file: MultipartBody.Part): Single<DocumentSerializer>

    @GET
    @Streaming
    fun downloadFileWithDynamicUrlAsync(@Url fileUrl: String): Single<ResponseBody>

    @FormUrlEncoded
    @PATCH("documents/sets/{id}/")
    fun attachProject(
            @Path("id") documentSetId: Int,
            @Field("project_id") projectId: String): Single<DocumentSetSerializer>

    @GET("documents/sets/")
    fun getSets(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int
    ): Single<DocumentSetsApiResponse>

    /**
     * Retrofit leaves null field values out of the form, so passing null for text or title omits
     * that field from the PATCH.
     */
    @FormUrlEncoded
    @PATCH("documents/sets/{id}/")
    fun patchSet(
            @Path("id") id: Int,
            @Field("text") text: String?,
            @Field("title") title: String?): Single<DocumentSetSerializer>

    /**
     * The defaults post the literal strings title and text; each element of docs is sent as a
     * repeated documents field, and a null docs sends none.
     */
    @FormUrlEncoded
    @POST("documents/sets/")
    fun createSet(
            @Field("title") title: String = "title",
            @Field("text") text: String = "text",
            @Field("documents") docs: IntArray? = null
    ): Single<DocumentSetSerializer>

    @PUT("sendemail/")
    @Headers("Accept:application/json")
    fun sendFormMail(@Body emailForms: EmailForms): Single<Any>

    /**
     * Sends is_library=0 unless the caller passes another value.
     */
    @GET("documents/templates")
    fun getTemplates(
            @Query("is_library") isLibrary: Int = 0
    ): Single<Array<DocumentTemplateSerializer>>

    @PATCH("documents/templates/{id}/")
    fun editTemplate(@Path("id") id: Int,
                     @Body areas: DocumentTemplateSerializer): Single<DocumentTemplateSerializer>

    @POST("documents/templates/")
    fun postTemplate(@Body areas: DocumentTemplateSerializer): Single<DocumentTemplateSerializer>

    @DELETE("documents/{id}/")
    fun deleteDocument(@Path("id") docId: Int): Completable

    @DELETE("documents/sets/{id}/")
    fun deleteDocumentSet(@Path("id") setId: Int): Completable

    @DELETE("documents/templates/{id}/")
    fun deleteTemplate(@Path("id") docId: Int): Completable

    @POST("documents/templates/{id}/copy/")
    fun copyTemplate(@Path("id") docId: Int): Completable
}
