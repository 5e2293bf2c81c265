/*
 * Singleton UIError returned when a throwable matches no more specific case.
 */
package com.fenrera.microblading.domain.error

object UnknownError : UIError()
