/*
 * Adapts DocumentsApi calls to the FormsService interface. Form operations go to the template
 * endpoints and ClientForm operations go to the document-set endpoints. Network entities are
 * turned into domain objects through Mapper, and outgoing Form objects are mapped back before
 * sending. The injected API is the only state the methods share, and no call depends on another
 * having run first.
 */
package com.fenrera.microblading.data.forms

import com.fenrera.microblading.api.documents.DocumentsApi
import com.fenrera.microblading.api.documents.model.EmailForms
import com.fenrera.microblading.data.Mapper
import com.fenrera.microblading.domain.documents.model.ClientForm
import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.domain.documents.service.FormsService

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable

import kotlinx.coroutines.delay

class ClientFormsServiceImpl(private val documentsApi: DocumentsApi) : FormsService {
    override fun deleteDocument(id: Int): Completable {
        return documentsApi.deleteDocument(id)
    }

    override fun deleteClientForm(id: Int): Completable {
        return documentsApi.deleteDocumentSet(id)
    }

    override fun copyLibraryForm(id: Int): Completable {
        return documentsApi.copyTemplate(id)
    }

    /**
     * Differs from getForms only by passing 1 to getTemplates. Both map each returned template
     * into a domain Form.
     */
    override fun getLibraryForms(): Single<List<Form>> {
        return documentsApi
            .getTemplates(1)
            .map { templates -> templates.map { Mapper.formFromNetwork(it) } }
    }

    override suspend fun updateClientForm(
        id: Int,
        note: String?,
        title: String?
    ): Single<ClientForm> {
        // Suspends the calling coroutine for two seconds before the request Single is built, so
        // this can only be called from a coroutine.
        delay(2000)
        return documentsApi
            .patchSet(id, note, title)
            .map {
                Mapper.clientFormFromNetwork(it)
            }
    }

    override fun createClientForm(title: String): Single<ClientForm> {
        return documentsApi
            .createSet(title)
            .map {
                Mapper.clientFormFromNetwork(it)
            }
    }

    /**
     * Edits the template under the form's own id. createForm posts the same mapped entity without
     * any id.
     */
    override fun updateForm(form: Form): Single<Form> {
        val formNetworkEntity = Mapper.formToNetwork(form)

        return documentsApi
            .editTemplate(form.id, formNetworkEntity)
            .map { Mapper.formFromNetwork(it) }
    }

    override fun createForm(form: Form): Single<Form> {
        val formNetworkEntity = Mapper.formToNetwork(form)


        return documentsApi
            .postTemplate(formNetworkEntity)
            .map { Mapper.formFromNetwork(it) }

    }

    override fun sendFormToEmail(
        emailTo: String,
        text: String,
        forms: List<Form>
    ): Completable {
        // Only the ids of the forms go into the mail body, and toCompletable keeps just the
        // success or error of the reply.
        return documentsApi
            .sendFormMail(
                EmailForms(
                    emailTo,
                    forms.map { it.id },
                    text
                )
            )
            .toCompletable()
    }

    override fun deleteForm(id: Int): Completable {
        return documentsApi
            .deleteTemplate(id)
    }

    override fun getForms(): Single<List<Form>> {
        return documentsApi
            .getTemplates()
            .map { templates -> templates.map { Mapper.formFromNetwork(it) } }
    }

    override fun attachProject(clientFormId: Int, projectId: String): Single<ClientForm> {
        return documentsApi
            .attachProject(clientFormId, projectId)
            .map { Mapper.clientFormFromNetwork(it) }

    }

    override fun getClientForms(): Single<List<ClientForm>> {
        val pageSize = 15
        // Fetches offset 0 first and uses its count to plan the other pages. For example, count 40
        // gives 40/15+1 = 3, so pages 1 to 3 are requested at offsets 15, 30 and 45. flatMapSingle
        // may emit pages in completion order, so the final sort by created fixes the order.
        return documentsApi
            .getSets(pageSize, 0)
            .flatMap { result ->
                (1..((result.count / pageSize) + 1)).toObservable()
                    .flatMapSingle { page ->
                        documentsApi.getSets(pageSize, offset = pageSize * page)
                    }
                    .toList()
                    .map { list ->
                        val collection = mutableListOf<ClientForm>()
                        // The first response's results were fetched outside the page loop and are
                        // added here.
                        collection.addAll(result.results.map { Mapper.clientFormFromNetwork(it) })
                        list.forEach { response ->
                            collection.addAll(response.results.map { Mapper.clientFormFromNetwork(it) })
                        }
                        collection
                    }
                    .map { it.sortedBy { item -> item.created } }
            }
    }


}
