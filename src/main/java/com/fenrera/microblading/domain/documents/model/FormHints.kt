/*
 * Holds one immutable string for each form field, plus one for done; a Language carries one
 * instance, so each language has its own set.
 */
package com.fenrera.microblading.domain.documents.model

data class FormHints(
    val generalInformation: String,
    val date: String,
    val patientName: String,
    val parentOrLegalGuardian: String,
    val dateOfBirth: String,
    val phone: String,
    val email: String,
    val emergencyContactPerson: String,
    val address: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val addPatientSignature: String,
    val addPatientIdPhoto: String,
    val witness: String,
    val witnessName: String,
    val addWitnessSignature: String,
    val done: String
)
