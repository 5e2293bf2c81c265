/*
 * Keeps FormsView calls for replay and passes them to every attached view. Each override wraps its
 * arguments in a command, runs viewCommands.beforeApply, returns if no view is attached, calls
 * each view and then runs viewCommands.afterApply. The forms list, the deleting flag and the
 * loading calls use AddToEndSingleStrategy and stay queued as the latest command of each class.
 * The no-forms message and errors use OneExecutionStateStrategy and are dropped after their first
 * delivery.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.domain.documents.model.ClientForm
import com.fenrera.microblading.domain.error.UIError
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FormsView$$State`: MvpViewState<FormsView>(), FormsView{

    inner class ShowFormsCommand(val forms: List<ClientForm>): ViewCommand<FormsView>(
        "showForms",
        AddToEndSingleStrategy::class.java
    ){
        override fun apply(view: FormsView) {
            view.showForms(forms)
        }
    }

    override fun showForms(forms: List<ClientForm>) {
        val command = ShowFormsCommand(forms)
        // Each showForms call replaces the earlier queued list, even when the new list is empty,
        // so a view that attaches later gets the most recent list.
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showForms(forms)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoAvailableFormsMessageCommand: ViewCommand<FormsView>(
        "showNoAvailableFormsMessage",
        OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: FormsView) {
            view.showNoAvailableFormsMessage()
        }
    }

    override fun showNoAvailableFormsMessage() {
        val command = ShowNoAvailableFormsMessageCommand()
        // The command carries no data. If it arrives while no view is attached, it stays queued
        // and is shown once when a view attaches.
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNoAvailableFormsMessage()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDeletingCommand(
        val visible: Boolean
    ): ViewCommand<FormsView>(
        "showDeleting",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FormsView) {
            view.showDeleting(visible)
        }
    }

    override fun showDeleting(visible: Boolean) {
        val command = ShowDeletingCommand(visible)
        // showDeleting(true) then showDeleting(false) keeps only the false command in the queue.
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDeleting(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand: ViewCommand<FormsView>(
        "startLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FormsView) {
            view.startLoading()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class StopLoadingCommand: ViewCommand<FormsView>(
        "stopLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FormsView) {
            view.stopLoading()
        }
    }


    override fun stopLoading() {
        val command = StopLoadingCommand()
        // Both loading commands can be queued at once, and replay follows queue order. Whichever
        // of start or stop was called last therefore decides the state a reattached view ends in:
        // start, stop replays as start then stop and ends stopped.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.stopLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: UIError): ViewCommand<FormsView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FormsView) {
            view.showError(error)
        }
    }

    override fun showError(e: UIError) {
        val command = ShowErrorCommand(e)
        // Errors raised while no view is attached pile up. Two showError calls with no view queue
        // two commands, and both are shown when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(e)
        }

        viewCommands.afterApply(command)
    }
}
