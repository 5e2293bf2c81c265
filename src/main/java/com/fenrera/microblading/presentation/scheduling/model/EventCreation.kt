/*
 * Records which fields of an event form failed validation; success holds only when no error flag
 * is set.
 */
package com.fenrera.microblading.presentation.scheduling.model

data class EventCreation(
    val nameError: Boolean = false,
    val dateError: Boolean = false,
    val durationError: Boolean = false,
    val procedureError: Boolean = false,
    val emailError: Boolean = false
) {
    val success: Boolean
        get() = !nameError && !dateError && !durationError && !procedureError && !emailError
}
