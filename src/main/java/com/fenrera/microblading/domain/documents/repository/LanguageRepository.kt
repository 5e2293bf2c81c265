/*
 * Declares one source that yields the list of languages as a Single.
 */
package com.fenrera.microblading.domain.documents.repository

import com.fenrera.microblading.domain.documents.model.Language

import io.reactivex.Single

interface LanguageRepository {
    fun get(): Single<List<Language>>
}
