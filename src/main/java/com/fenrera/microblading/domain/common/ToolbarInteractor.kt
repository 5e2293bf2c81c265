/*
 * Holds the toolbar's title and visibility as two independent streams that screens push into and
 * observe; each new observer gets the latest value first, then every later change.
 */
package com.fenrera.microblading.domain.common

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ToolbarInteractor {

    private val subject = BehaviorSubject.create<String>()
    private val toolbarShowing = BehaviorSubject.create<Boolean>()

    fun observeTitle(): Observable<String> {
        return subject
    }

    fun observeShowing(): Observable<Boolean> {
        return toolbarShowing
    }

    fun setShowing(value: Boolean) {
        return toolbarShowing.onNext(value)
    }

    fun setTitle(value: String) {
        return subject.onNext(value)
    }
}
