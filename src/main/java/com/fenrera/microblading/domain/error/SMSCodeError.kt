/*
 * Singleton UIError subtype with no fields or behavior of its own.
 */
package com.fenrera.microblading.domain.error

object SMSCodeError : UIError()
