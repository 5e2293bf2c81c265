/*
 * Records each LibraryView call as a Moxy command by its strategy and forwards it to any attached
 * views. A view that attaches later receives the form list, the loading state and any error not
 * yet delivered.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.domain.error.UIError
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `LibraryView$$State` : MvpViewState<LibraryView>(), LibraryView {
    override fun showForms(forms: List<Form>) {
        val command = ShowFormsCommand(forms)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showForms(forms) }
        viewCommands.afterApply(command)
    }

    /**
     * Start and stop are separate command classes, so AddToEndSingleStrategy keeps one of each,
     * and their order shows the latest call. After start, stop, start, the queue holds stop then
     * start, so replay ends in the loading state.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startLoading() }
        viewCommands.afterApply(command)
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.stopLoading() }
        viewCommands.afterApply(command)
    }

    override fun showError(error: UIError) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    /**
     * The error command runs once. If no view is attached, it waits in the queue for the next
     * attach and is then removed.
     */
    inner class ShowErrorCommand(val error: UIError) : ViewCommand<LibraryView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showError(this.error)
        }
    }

    inner class StopLoadingCommand : ViewCommand<LibraryView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.stopLoading()
        }
    }

    inner class StartLoadingCommand : ViewCommand<LibraryView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.startLoading()
        }
    }

    inner class ShowFormsCommand(val forms: List<Form>) : ViewCommand<LibraryView>("showForms", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showForms(forms)
        }
    }
}
