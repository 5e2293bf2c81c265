/*
 * Declares the RxJava contract for forms. It covers listing own, library and client forms, copying
 * a library form by id, and creating, updating and deleting forms and client forms. It also covers
 * emailing forms, deleting documents and attaching a project to a client form. Deletes, the copy
 * and emailing report only completion, while create, update and attach return the resulting
 * entity.
 */
package com.fenrera.microblading.domain.documents.service

import com.fenrera.microblading.domain.documents.model.ClientForm
import com.fenrera.microblading.domain.documents.model.Form

import io.reactivex.Completable
import io.reactivex.Single

interface FormsService {

    fun getForms(): Single<List<Form>>

    fun getLibraryForms(): Single<List<Form>>

    fun getClientForms(): Single<List<ClientForm>>

    fun copyLibraryForm(
        idForm: Int
    ): Completable

    fun createForm(
        form: Form
    ): Single<Form>

    fun deleteForm(
        formId: Int
    ): Completable

    fun updateForm(
        form: Form
    ): Single<Form>

    fun createClientForm(
        name: String
    ): Single<ClientForm>

    fun deleteClientForm(
        formId: Int
    ): Completable

    /**
     * Null note or title means that field is not passed; this call is suspend yet still returns
     * a Single.
     */
    suspend fun updateClientForm(
        clientFormId: Int,
        note: String? = null,
        title: String? = null
    ): Single<ClientForm>

    fun sendFormToEmail(
        email: String,
        language: String,
        formId: List<Form>
    ): Completable

    fun deleteDocument(
        documentId: Int
    ): Completable

    fun attachProject(
        clientFormId: Int,
        projectId: String
    ): Single<ClientForm>
}
