/*
 * Forwards start and finish to attached views and records them in viewCommands, so a view attached
 * later gets them replayed.
 */
package com.fenrera.microblading.presentation.forms.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `DocumentCreationView$$State` : MvpViewState<DocumentCreationView>(), DocumentCreationView {

    /**
     * The command is queued through beforeApply even when hasNotView returns early, so a start
     * issued before any view attaches still reaches the first one.
     */
    override fun start() {
        val command: ViewCommand<DocumentCreationView> = StartCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.start()
        }

        viewCommands.afterApply(command)
    }
    
    inner class StartCommand : ViewCommand<DocumentCreationView>("start", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DocumentCreationView) {
            view.start()
        }
        
    }

    /**
     * start and finish are separate commands, so both can stay queued: start, finish, start leaves
     * [finish, start], and replay calls finish before start.
     */
    override fun finish() {
        val command: ViewCommand<DocumentCreationView> = FinishCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finish()
        }

        viewCommands.afterApply(command)
    }
    
    inner class FinishCommand : ViewCommand<DocumentCreationView>("finish", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DocumentCreationView) {
            view.finish()
        }
        
    }


}
