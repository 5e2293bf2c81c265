/*
 * Keeps one form pending deletion together with its list position, so the removal can be undone
 * until delete runs; a new add replaces the pending form.
 */
package com.fenrera.microblading.domain.documents

import com.fenrera.microblading.domain.documents.model.Form
import io.reactivex.Completable

class DeleteFormInteractor(val formsInteractor: FormsInteractor) {

    private var formForDelete: Form? = null
    private var position: Int = 0

    fun add(form: Form, position: Int) {
        formForDelete = form
        this.position = position
    }

    /**
     * Clears only the form; the returned pair lets the caller reinsert it at its old position.
     */
    fun cancel(): Pair<Int, Form?> {
        val pending = position to formForDelete
        formForDelete = null
        return pending
    }

    fun delete(): Completable {
        formForDelete?.let { return formsInteractor.deleteForm(it.id) }
        return Completable.complete()
    }
}
