/*
 * Singleton UIError that the throwable mapping returns for any IOException.
 */
package com.fenrera.microblading.domain.error

object NoNetworkError : UIError()
