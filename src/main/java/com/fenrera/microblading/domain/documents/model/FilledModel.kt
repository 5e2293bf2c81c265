/*
 * Describes filled forms: a patient, form content keyed by integer, and an optional logo.
 */
package com.fenrera.microblading.domain.documents.model

import com.fenrera.microblading.domain.documents.CreateClientFormInteractor
import com.fenrera.microblading.domain.user.model.Patient

interface FilledModel {
    val patient: Patient
    val map: Map<Int, CreateClientFormInteractor.FormContent>
    val logo: String?
}
