/*
 * Relays attached photo strings from one screen to an observer waiting for them.
 */
package com.fenrera.microblading.domain.documents

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class AttachClientPhotoInteractor {

    private var attachPhotoSubject: BehaviorSubject<String> = BehaviorSubject.create()

    fun observe(): Observable<String> {
        // A fresh subject per call: earlier observers receive nothing further, and items attached
        // before this call are not replayed.
        attachPhotoSubject = BehaviorSubject.create<String>()
        return attachPhotoSubject
    }

    fun attach(item: String) {
        attachPhotoSubject.onNext(item)
    }
}
