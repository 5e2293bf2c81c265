/*
 * Holds a single form item under edit and publishes each change. done hands the current item to
 * EditFormInteractor, which replaces it by id or appends it. item throws until setItem has run.
 */
package com.fenrera.microblading.domain.documents

import com.fenrera.microblading.domain.documents.model.FormItem
import com.fenrera.microblading.domain.documents.model.FormItemType
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class EditFormItemInteractor(val editFormInteractor: EditFormInteractor) {

    private val itemSubject: BehaviorSubject<FormItem> = BehaviorSubject.create()

    val item: FormItem
        get() {
            return itemSubject.value!!
        }

    fun setItem(value: FormItem) {
        itemSubject.onNext(value)
    }

    /**
     * set emits a changed copy, so distinctUntilChanged passes each edit on.
     */
    fun observeItem(): Observable<FormItem> = itemSubject.distinctUntilChanged()

    fun set(text: String, type: FormItemType) {
        setItem(item.copy(text = text, type = type))
    }

    /**
     * defer reads the item at subscription time, so nothing is saved until the Maybe is
     * subscribed.
     */
    fun done(): Maybe<FormItem> = Maybe.defer {
        val i = item
        editFormInteractor.createOrUpdate(i)
        return@defer Maybe.just(i)
    }
}
