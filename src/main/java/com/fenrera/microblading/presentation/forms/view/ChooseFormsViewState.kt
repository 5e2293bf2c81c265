/*
 * Records every ChooseFormsView call as a command in viewCommands and forwards it to each attached
 * view, so a view that attaches later gets the kept commands replayed. Each override runs in the
 * same order: beforeApply lets the command's strategy edit the queue, hasNotView stops delivery
 * when no view is attached, and afterApply runs only after delivery. The forms, submit-type and
 * loading commands keep only their latest call, while showError is delivered once and then
 * dropped.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.domain.error.UIError
import com.fenrera.microblading.presentation.forms.model.UIForm
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ChooseFormsView$$State` : MvpViewState<ChooseFormsView>(), ChooseFormsView {

    override fun showForms(forms: List<UIForm>) {
        val command: ViewCommand<ChooseFormsView> = ShowFormsCommand(forms)
        // beforeApply runs before the view check, so a call made with no view attached still lands
        // in the queue and is replayed on attach; an earlier ShowFormsCommand is removed first, so
        // only the newest list survives.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showForms(forms)
        }

        viewCommands.afterApply(command)
    }
    
    inner class ShowFormsCommand(val forms: List<UIForm>) : ViewCommand<ChooseFormsView>("showForms", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseFormsView) {
            view.showForms(forms)
        }
        
    }


    override fun showSubmitFormType() {
        val command: ViewCommand<ChooseFormsView> = ShowSubmitFormTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSubmitFormType()
        }

        viewCommands.afterApply(command)
    }
    
    inner class ShowSubmitFormTypeCommand : ViewCommand<ChooseFormsView>("showSubmitFormType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseFormsView) {
            view.showSubmitFormType()
        }
        
    }


    /**
     * startLoading and stopLoading are separate commands, and each keeps only its own latest call,
     * so the queue can hold both: start, stop, start leaves [stop, start], and replay ends in the
     * loading state.
     */
    override fun startLoading() {
        val command: ViewCommand<ChooseFormsView> = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startLoading()
        }

        viewCommands.afterApply(command)
    }
    
    inner class StartLoadingCommand : ViewCommand<ChooseFormsView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseFormsView) {
            view.startLoading()
        }
        
    }

    override fun stopLoading() {
        val command: ViewCommand<ChooseFormsView> = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.stopLoading()
        }

        viewCommands.afterApply(command)
    }
    
    inner class StopLoadingCommand : ViewCommand<ChooseFormsView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseFormsView) {
            view.stopLoading()
        }
        
    }

    override fun showError(error: UIError) {
        val command: ViewCommand<ChooseFormsView> = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }
    
    /**
     * OneExecutionStateStrategy removes this command in afterApply once a view has shown the
     * error, so reattaching does not show it again; raised with no view attached, it waits in the
     * queue for the next view.
     */
    inner class ShowErrorCommand(val error: UIError) : ViewCommand<ChooseFormsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseFormsView) {
            view.showError(error)
        }
        
    }


}
