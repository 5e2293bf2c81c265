/*
 * Open Throwable base that every error type shown here extends.
 */
package com.fenrera.microblading.domain.error

open class UIError : Throwable()
