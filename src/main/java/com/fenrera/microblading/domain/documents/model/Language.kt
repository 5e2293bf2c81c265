/*
 * Pairs a display name, emoji and locale string with that language's FormHints.
 */
package com.fenrera.microblading.domain.documents.model

data class Language(
    val name: String,
    val emoji: String,
    val locale: String,
    val formHints: FormHints
)
