/*
 * Stores both a text and a boolean, defaulting to empty and false.
 */
package com.fenrera.microblading.domain.documents.model

data class FormItemValue(
    var text: String = "",
    var bool: Boolean = false
)
