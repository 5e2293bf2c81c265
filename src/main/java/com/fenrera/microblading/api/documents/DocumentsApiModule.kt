/*
 * Builds a DocumentsApi implementation from a supplied Retrofit instance.
 */
package com.fenrera.microblading.api.documents

import retrofit2.Retrofit

class DocumentsApiModule {
    fun providesDocumentsApi(retrofit: Retrofit): DocumentsApi =
            retrofit.create(DocumentsApi::class.java)
}
