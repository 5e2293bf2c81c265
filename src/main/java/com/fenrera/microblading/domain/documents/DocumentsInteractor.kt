/*
 * Caches each successfully loaded result by URL for the instance's lifetime; failures are not
 * stored, so the next call retries the service.
 */
package com.fenrera.microblading.domain.documents

import com.fenrera.microblading.domain.documents.service.DocumentsService
import io.reactivex.Single

class DocumentsInteractor(private val service: DocumentsService) {

    private val cache = mutableMapOf<String, String>()

    fun loadFile(url: String): Single<String> {
        cache[url]?.let { return Single.just(it) }
        return service.loadFile(url).doOnSuccess { cache[url] = it }
    }

}
