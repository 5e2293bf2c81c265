package com.fenrera.microblading.domain.documents

import com.fenrera.microblading.domain.documents.model.FormItem
import com.fenrera.microblading.domain.documents.model.FormItemType
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class EditFormItemInteractor(val editFormInteractor: EditFormInteractor) {

    private val itemSubject: BehaviorSubject<FormItem> = BehaviorSubject.create()

    /**
     * Throws until setItem has been called.
     */
    val item: FormItem
        get() {
            return itemSubject.value!!
        }

    fun setItem(value: FormItem) {
        itemSubject.onNext(value)
    }

    /**
     * set re-emits the same mutated instance, which equals the last one, so distinctUntilChanged
     * may drop that update.
     */
    fun observeItem(): Observable<FormItem> = itemSubject.distinctUntilChanged()

    fun set(text: String, type: FormItemType) {
        item.apply {
            this.text = text
            this.type = type
        }.also { setItem(it) }
    }

    /**
     * Deferred so the item is read and saved on subscribe, not when done is called.
     */
    fun done(): Maybe<FormItem> = Maybe.defer {
        val i = item
        editFormInteractor.createOrUpdate(i)
        return@defer Maybe.just(i)
    }
}
