/*
 * Declares uploading a file with a token and an integer private flag, and loading a URL into a
 * string.
 */
package com.fenrera.microblading.domain.documents.service

import com.fenrera.microblading.domain.documents.model.Document

import io.reactivex.Single

import java.io.File

interface DocumentsService {
    fun uploadFile(
        token: String,
        file: File,
        isPrivate: Int
    ): Single<Document>

    fun loadFile(url: String): Single<String>
}
