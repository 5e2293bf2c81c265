/*
 * Declares the commands for a document form view: patient, form and hints each keep their latest
 * call for replay, while a client photo attachment is delivered once.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.domain.documents.model.FormHints
import com.fenrera.microblading.domain.user.model.Patient
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DocumentFormView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPatient(patient: Patient)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showForm(form: Form)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showHints(formHints: FormHints)

    /**
     * Because this is one-shot, an attached photo path is not delivered again when a view
     * reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clientPhotoAttached(photoPath: String)
}
