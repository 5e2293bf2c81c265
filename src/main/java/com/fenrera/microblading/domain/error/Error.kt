/*
 * Maps any Throwable to a UIError: I/O failures, HTTP 400 with its message, existing UIErrors
 * unchanged, otherwise UnknownError.
 */
package com.fenrera.microblading.domain.error

import java.io.IOException

import retrofit2.HttpException

val Throwable.uiError: UIError
    get() = when (this) {
        is IOException -> NoNetworkError
        is HttpException -> when (code()) {
            400 -> FieldsError(message())
            else -> UnknownError
        }
        is UIError -> this
        else -> UnknownError
    }
