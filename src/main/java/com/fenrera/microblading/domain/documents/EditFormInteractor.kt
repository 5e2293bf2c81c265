/*
 * Holds the form under edit in a BehaviorSubject; each method changes that same Form object in
 * place and re-emits it, and observeForm hands subscribers its fields sorted by position.
 * selectForm must run first, since every other method reads the subject's value with !!.
 * finishEdit saves the form through formsInteractor.
 */
package com.fenrera.microblading.domain.documents

import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.domain.documents.model.FormItem
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class EditFormInteractor(private val formsInteractor: FormsInteractor) {

    private var formSubject: BehaviorSubject<Form> = BehaviorSubject.create()

    fun selectForm(form: Form) = formSubject.onNext(form)

    fun observeForm(): Observable<Form> {
        return formSubject.map {
            it.fields.sortBy { item -> item.position }
            return@map it
        }
    }

    fun removeFormItem(item: FormItem) {
        val form = formSubject.value!!
        form.fields.remove(item)
        // Renumbers positions from 0 to n-1 so they stay dense after a removal.
        form.fields.forEachIndexed { index, it -> it.position = index }

        formSubject.onNext(form)
    }

    fun setAllowUserId(allowUserId: Boolean) {
        val form = formSubject.value!!
        form.allowUserId = allowUserId
        formSubject.onNext(form)
    }

    fun setHeadLine(headline: String) {
        val form = formSubject.value!!
        form.title = headline
        formSubject.onNext(form)
    }

    fun setLanguage(locale: String) {
        val form = formSubject.value!!
        form.language = locale
        formSubject.onNext(form)
    }

    fun createOrUpdate(item: FormItem): FormItem {
        val form = formSubject.value!!
        val index = form.fields.indexOfFirst { it.id == item.id }
        // A matching id replaces the item in its slot; otherwise it is appended with position
        // equal to the old size, so with 3 fields it gets position 3.
        if (index != -1) form.fields[index] = item
        else {
            item.position = form.fields.size
            form.fields.add(item)
        }
        formSubject.onNext(form)
        return item
    }

    fun finishEdit(): Maybe<Form> {
        val form = formSubject.value!!
        val ids = form.fields.map { it.id }
        // Ids below zero are raised to 0 before saving, for example -2 becomes 0; a refused save
        // gets them back, so the new items stay apart for the next edit.
        for (f in form.fields) f.id = Math.max(f.id, 0)
        return formsInteractor.createOrUpdate(form).toMaybe()
                .doOnError { form.fields.forEachIndexed { index, f -> f.id = ids[index] } }

    }

    fun changeItemPosition(item: FormItem, position: Int) {
        val form = formSubject.value!!
        form.fields.remove(item)
        // position indexes the list after the removal, so with 4 fields it ranges from 0 to 3; a
        // larger value throws.
        form.fields.add(position, item)
        form.fields.forEachIndexed { index, it -> it.position = index }
        formSubject.onNext(form)
    }
}
