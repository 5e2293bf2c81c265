package com.fenrera.microblading.domain.user.model

import java.util.Date

/**
 * The client who fills a form: the answers of the patient information block. signature,
 * witnessSignature and patientID are paths of image files.
 */
data class Patient(
    var date: Date? = null,
    var birth: Date? = null,
    var name: String? = null,
    var address: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zip: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var emergencyPerson: String? = null,
    var emergencyPhone: String? = null,
    var parent: String? = null,
    var witnessName: String? = null,
    var signature: String? = null,
    var witnessSignature: String? = null,
    var patientID: String? = null
)
