/*
 * Records DocumentFormView calls in viewCommands and forwards them to every attached view, so
 * replay brings a view that attaches later up to date. Patient, form and hints each keep one
 * latest command, and the queue can hold all three at once. The photo command is removed once
 * delivered, and calls made with no view attached are still queued because beforeApply runs first.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.domain.documents.model.FormHints
import com.fenrera.microblading.domain.user.model.Patient
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `DocumentFormView$$State` : MvpViewState<DocumentFormView>(), DocumentFormView {

    override fun showPatient(patient: Patient) {
        val command: ViewCommand<DocumentFormView> = ShowPatientCommand(patient)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPatient(patient)
        }

        viewCommands.afterApply(command)
    }
    
    /**
     * The field named it holds the patient passed to showPatient, and replay sends that same
     * object again.
     */
    inner class ShowPatientCommand(val it: Patient) : ViewCommand<DocumentFormView>("showPatient", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DocumentFormView) {
            view.showPatient(it)
        }
        
    }

    override fun showForm(form: Form) {
        val command: ViewCommand<DocumentFormView> = ShowFormCommand(form)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showForm(form)
        }

        viewCommands.afterApply(command)
    }
    
    inner class ShowFormCommand(val form: Form) : ViewCommand<DocumentFormView>("showForm", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DocumentFormView) {
            view.showForm(form)
        }
        
    }

    /**
     * Replay order follows the latest calls: showPatient, showForm, showHints, then showForm again
     * leaves [patient, hints, form], so replay calls showForm after showHints.
     */
    override fun showHints(formHints: FormHints) {
        val command: ViewCommand<DocumentFormView> = ShowHintsCommand(formHints)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showHints(formHints)
        }

        viewCommands.afterApply(command)
    }
    
    inner class ShowHintsCommand(val formHints: FormHints) : ViewCommand<DocumentFormView>("showHints", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DocumentFormView) {
            view.showHints(formHints)
        }
        
    }

    override fun clientPhotoAttached(photoPath: String) {
        val command: ViewCommand<DocumentFormView> = ClientPhotoAttachedCommand(photoPath)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clientPhotoAttached(photoPath)
        }

        viewCommands.afterApply(command)
    }
    
    /**
     * If a photo path arrives with no view attached, afterApply is skipped and the command waits
     * in the queue; the next view gets it once, and then it is removed.
     */
    inner class ClientPhotoAttachedCommand(val it: String) : ViewCommand<DocumentFormView>("clientPhotoAttached", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DocumentFormView) {
            view.clientPhotoAttached(it)
        }
        
    }


}
