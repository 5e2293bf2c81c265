/*
 * UIError carrying a text message; the HTTP 400 mapping produces it.
 */
package com.fenrera.microblading.domain.error

class FieldsError(val msg: String) : UIError()
