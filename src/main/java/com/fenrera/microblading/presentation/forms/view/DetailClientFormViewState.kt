/*
 * Forwards DetailClientFormView calls to attached views and records them in viewCommands for
 * replay to views that attach later. The queue keeps only the newest ShowDetailFormCommand, while
 * each of the three note commands is removed in afterApply once a view receives it. Each override
 * runs beforeApply before checking hasNotView, so calls made with no view attached are still
 * queued.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.domain.documents.model.ClientForm
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `DetailClientFormView$$State` : MvpViewState<DetailClientFormView>(), DetailClientFormView {

    override fun showDetailForm(form: ClientForm) {
        val command: ViewCommand<DetailClientFormView> = ShowDetailFormCommand(form)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDetailForm(form)
        }

        viewCommands.afterApply(command)
    }
    
    /**
     * A second showDetailForm replaces the first in the queue, so a reattached view sees only the
     * latest ClientForm, not a history of forms.
     */
    inner class ShowDetailFormCommand(val form: ClientForm) : ViewCommand<DetailClientFormView>("showDetailForm", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailClientFormView) {
            view.showDetailForm(form)
        }
        
    }


    override fun showNoteDialog(note: String) {
        val command: ViewCommand<DetailClientFormView> = ShowNoteDialogCommand(note)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNoteDialog(note)
        }

        viewCommands.afterApply(command)
    }
    
    /**
     * The text field holds the note given to showNoteDialog and is passed back as that note when
     * the command runs.
     */
    inner class ShowNoteDialogCommand(val text: String) : ViewCommand<DetailClientFormView>("showNoteDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailClientFormView) {
            view.showNoteDialog(text)
        }
        
    }

    /**
     * If updateNoteSuccess or updateNoteError fires while no view is attached, afterApply is not
     * reached, so the command stays queued until the next view attaches and is then shown once.
     */
    override fun updateNoteSuccess() {
        val command: ViewCommand<DetailClientFormView> = UpdateNoteSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateNoteSuccess()
        }

        viewCommands.afterApply(command)
    }
    
    inner class UpdateNoteSuccessCommand : ViewCommand<DetailClientFormView>("updateNoteSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailClientFormView) {
            view.updateNoteSuccess()
        }
        
    }

    override fun updateNoteError() {
        val command: ViewCommand<DetailClientFormView> = UpdateNoteErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateNoteError()
        }

        viewCommands.afterApply(command)
    }
    
    inner class UpdateNoteErrorCommand : ViewCommand<DetailClientFormView>("updateNoteError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailClientFormView) {
            view.updateNoteError()
        }
        
    }


}
