/*
 * Buffers DocumentView calls so that views attached now get them at once and views attached later
 * get them by replay. Each call wraps its arguments in a ViewCommand, lets the viewCommands queue
 * apply that command's strategy, forwards the call to every attached view, then lets the strategy
 * finish. Commands built with AddToEndSingleStrategy stay queued as the latest of their class.
 * Those built with OneExecutionStateStrategy are dropped once delivered, so a share request or an
 * error shows only once.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.domain.error.UIError
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `DocumentView$$State`: MvpViewState<DocumentView>(), DocumentView{
    inner class ShowDocumentCommand(
        val fileUrl: String
    ): ViewCommand<DocumentView>(
        "showDocument",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DocumentView) {
            view.showDocument(fileUrl)
        }
    }

    override fun showDocument(fileUrl: String) {
        val command = ShowDocumentCommand(fileUrl)
        // The queue is updated before the no-view check, so a call made while no view is attached
        // is still kept. For example, showDocument("a") then showDocument("b") leaves only the "b"
        // command queued, and that is what a later view receives.
        viewCommands.beforeApply(command)


        // Returning here skips afterApply, so the strategy never marks the command as delivered
        // and it waits in the queue for the next attached view.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDocument(fileUrl)
        }

        viewCommands.afterApply(command)
    }

    inner class ShareCommand(
        val file: String
    ): ViewCommand<DocumentView>(
        "share",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DocumentView) {
            view.share(file)
        }
    }

    override fun share(file: String) {
        val command = ShareCommand(file)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.share(file)
        }

        // For share, afterApply removes the command once the views have run it; without this step
        // the share would repeat every time a view attaches.
        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand: ViewCommand<DocumentView>(
        "startLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DocumentView) {
            view.startLoading()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        // Start and stop are separate classes, so both can sit in the queue. The calls start,
        // stop, start leave [stop, start], because the second start removes the first and goes to
        // the end; a reattached view then replays stop and then start, and ends up loading.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class StopLoadingCommand: ViewCommand<DocumentView>(
        "stopLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DocumentView) {
            view.stopLoading()
        }
    }


    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.stopLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: UIError): ViewCommand<DocumentView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DocumentView) {
            view.showError(error)
        }
    }

    override fun showError(e: UIError) {
        val command = ShowErrorCommand(e)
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
