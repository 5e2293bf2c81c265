/*
 * Keeps the user's forms in a BehaviorSubject that observers read, and refreshes it from
 * FormsService. updateForms fetches the forms and pushes them to the subject. Delete and
 * create-or-update call the service, then start a background refresh whose result and errors are
 * dropped. getForms and deleteForm read the subject's current value, so updateForms must have
 * emitted before they are called.
 */
package com.fenrera.microblading.domain.documents

import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.domain.documents.repository.LanguageRepository
import com.fenrera.microblading.domain.documents.service.FormsService
import com.fenrera.microblading.ui.view.utils.async
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class FormsInteractor(
    private val service: FormsService,
    private val languageRepository: LanguageRepository
) {

    private val formsSubject = BehaviorSubject.create<List<Form>>()

    /**
     * Every subscriber hears the forms pushed by updateForms, starting with the latest.
     */
    fun observe(): Observable<List<Form>> = formsSubject

    fun getHints(locale: String) = languageRepository.get().map {
        // first throws NoSuchElementException when no language has this locale.
        it.first { it.locale == locale }
    }.map { it.formHints }

    fun getForms() =
        Single.just(formsSubject.value)

    fun updateForms(): Single<List<Form>> = service.getForms().doOnSuccess {
        formsSubject.onNext(it)
    }

    fun getForm(id: Int) = service.getForms().map { forms -> forms.first { it.id == id } }

    fun deleteForm(id: Int): Completable = service.deleteForm(id).doOnComplete {
        // Drops the deleted form locally so observers update before the server refresh arrives.
        formsSubject.onNext(formsSubject.value!!.filterNot { it.id == id })
        updateForms().async().subscribe({}, {})
    }

    fun createOrUpdate(form: Form): Single<Form> = getForms()
        .flatMap {
            // A matching id means update; for example, a form with id 0 and no cached form with id
            // 0 is created instead.
            if (it.indexOfFirst { form.id == it.id } != -1) {
                service.updateForm(form)
            } else {
                service.createForm(form)
            }
        }.doOnSuccess {
            updateForms().async().subscribe({}, {})
        }
}
