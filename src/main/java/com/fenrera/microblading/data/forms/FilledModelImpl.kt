/*
 * Immutable data-class value that bundles a patient, form contents keyed by Int and an optional
 * logo string.
 */
package com.fenrera.microblading.data.forms

import com.fenrera.microblading.domain.documents.CreateClientFormInteractor
import com.fenrera.microblading.domain.documents.model.FilledModel
import com.fenrera.microblading.domain.user.model.Patient

data class FilledModelImpl(
    override val patient: Patient,
    override val map: Map<Int, CreateClientFormInteractor.FormContent>,
    override val logo: String?
) : FilledModel
