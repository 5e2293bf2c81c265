/*
 * Serves library forms from the service and caches the first successful result in memory, so later
 * calls skip the request. Copying a form removes it from that cache and refreshes
 * FormsInteractor's list in the background, ignoring errors.
 */
package com.fenrera.microblading.domain.documents

import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.domain.documents.repository.LanguageRepository
import com.fenrera.microblading.domain.documents.service.FormsService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

class LibraryInteractor(
    private val formsService: FormsService,
    private val formsInteractor: FormsInteractor,
    private val languageRepository: LanguageRepository
) {

    private var cached: ArrayList<Form>? = null

    /**
     * toList hands out a snapshot, so callers can't change the cached list.
     */
    fun getForms(): Single<List<Form>> = cached?.toList()?.toSingle()
        ?: formsService.getLibraryForms()
            .doOnSuccess {
                cached = ArrayList(it)
            }

    fun getLanguages() = languageRepository.get()

    fun copyForm(formId: Int): Completable = formsService.copyLibraryForm(formId)
        .doOnComplete {
            cached?.first { it.id == formId }?.let {
                cached?.remove(it)
            }
            // Refreshes the user's forms so the copied form shows up there.
            formsInteractor.updateForms().subscribe({}, {})
        }
}
