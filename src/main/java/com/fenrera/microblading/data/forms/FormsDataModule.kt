/*
 * Factory methods that each build a new implementation behind a domain interface on every call,
 * with no caching. The documents service gets the Application for storage plus the API, while the
 * forms service gets only the API.
 */
package com.fenrera.microblading.data.forms

import android.app.Application

import com.fenrera.microblading.api.documents.DocumentsApi
import com.fenrera.microblading.domain.documents.repository.LanguageRepository
import com.fenrera.microblading.domain.documents.service.DocumentsService
import com.fenrera.microblading.domain.documents.service.FormsService

class FormsDataModule {

    fun provideLanguageRepository(): LanguageRepository {
        return LanguageRepositoryImpl()
    }

    fun provideDocumentsService(app: Application, api: DocumentsApi): DocumentsService {
        return DocumentsServiceImpl(app, api)
    }

    fun provideClientFormsService(api: DocumentsApi): FormsService {
        return ClientFormsServiceImpl(api)
    }

}
