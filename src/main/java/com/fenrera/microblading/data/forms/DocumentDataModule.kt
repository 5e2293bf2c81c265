/*
 * Builds one FilledModelImpl copy from the given data and returns that same instance each time.
 */
package com.fenrera.microblading.data.forms

import com.fenrera.microblading.domain.documents.model.FilledModel

class DocumentDataModule(data: FilledModel) {
    private val model: FilledModel = FilledModelImpl(
        data.patient,
        data.map,
        data.logo
    ).copy()

    fun provideFilledModel(): FilledModel = this.model
}
