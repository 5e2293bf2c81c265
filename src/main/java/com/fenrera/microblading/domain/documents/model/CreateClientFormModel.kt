/*
 * Holds a mutable list of forms, empty by default.
 */
package com.fenrera.microblading.domain.documents.model

class CreateClientFormModel(val forms: MutableList<Form> = mutableListOf())
