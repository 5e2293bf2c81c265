/*
 * Keeps a cached list of client forms in a replaying subject, fills it once on construction and
 * refreshes it after each write made through the service. Readers observe the whole list or one
 * form by id; writes either patch the cached entry in place (attachProject) or start a background
 * reload whose result replaces the list.
 */
package com.fenrera.microblading.domain.documents

import com.fenrera.microblading.domain.documents.model.ClientForm
import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.domain.documents.service.FormsService
import com.fenrera.microblading.ui.view.utils.async
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ClientFormsInteractor(private val service: FormsService) {

    private val subject: BehaviorSubject<List<ClientForm>> = BehaviorSubject.create()

    init {
        load()
    }

    /**
     * Runs on construction; until it succeeds the subject holds no value, and a failure is
     * dropped, leaving it empty until update is subscribed.
     */
    private fun load() {
        service.getClientForms()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ subject.onNext(it) }, {})
    }

    fun observe(): Observable<List<ClientForm>> {
        return subject.distinctUntilChanged()
    }

    /**
     * Emits only while the list contains the id; lists without it are skipped rather than ending
     * the stream.
     */
    fun observeById(id: Int): Observable<ClientForm> {
        return subject.filter { it.find { item -> item.id == id} != null}
                .map { it.first { item -> item.id == id } }
    }

    fun attachProject(clientFormId: Int, projectId: String): Single<ClientForm> {
        return service.attachProject(clientFormId, projectId).doOnSuccess {
            // Expects the list already loaded and holding this id; the returned form replaces the
            // old entry at the same index.
            val changed = subject.value!!.toMutableList()
            changed[subject.value!!.indexOfFirst { it.id == clientFormId }] = it
            subject.onNext(changed)
        }
    }

    fun update(): Single<List<ClientForm>> {
        // Nothing happens until the returned Single is subscribed; the loaded list then replaces
        // the cached one.
        return service.getClientForms()
                .doOnSuccess { subject.onNext(it) }
    }

    /**
     * The refresh is fire and forget: its result and errors are not awaited by the caller, and a
     * failed refresh leaves the list as it was.
     */
    fun createForm(title: String) = service.createClientForm(title).doOnSuccess {
        update().async().subscribe({}, {})
    }

    suspend fun setNote(clientFormId: Int, note: String) = service.updateClientForm(clientFormId, note = note).doOnSuccess {
        update().async().subscribe({}, {})
    }

    suspend fun setTitle(clientFormId: Int, title: String) = service.updateClientForm(clientFormId, title = title)
            .doOnSuccess { update().async().subscribe({}, {}) }

    fun deleteClientForm(id: Int) = service.deleteClientForm(id).doOnComplete {
        update().async().subscribe({}, {})
    }

    fun deleteDocument(id: Int) = service.deleteDocument(id).doOnComplete {
        update().async().subscribe({}, {})
    }

    fun sendFormToEmail(emailTo: String, text: String, forms: List<Form>) = service.sendFormToEmail(emailTo, text, forms).doOnComplete {
        update().async().subscribe({}, {})
    }

}
