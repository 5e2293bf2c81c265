/*
 * Stands between the presenter and the screen that completes a password reset. Each call is
 * recorded in viewCommands, passed to every attached view, then settled by its strategy. Loading
 * calls stay to be replayed on a new view, while startMain and showError run once.
 */
package com.fenrera.microblading.presentation.login.view

import com.fenrera.microblading.domain.error.UIError
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named after Moxy's generated-code convention, the class is resolved by name.
class `CompletePasswordResetView$$State` : MvpViewState<CompletePasswordResetView>(), CompletePasswordResetView {
    override fun startMain() {
        val command = StartMainCommand()
        // Queued before the view check, so a call made while no screen is attached still reaches
        // the next one.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // receives it; a startMain made during a rotation, for example, runs once on the recreated
        // screen.
        if (hasNotView()) return
        views.forEach { it.startMain() }
        // Drops the one-execution command now that it has run.
        viewCommands.afterApply(command)
    }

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

    inner class StartMainCommand() : ViewCommand<CompletePasswordResetView>("startMain", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompletePasswordResetView) {
            view.startMain()
        }
    }

    /**
     * viewCommands applies the strategy named in this constructor.
     */
    inner class StartLoadingCommand() : ViewCommand<CompletePasswordResetView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompletePasswordResetView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand() : ViewCommand<CompletePasswordResetView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompletePasswordResetView) {
            view.stopLoading()
        }
    }

    inner class ShowErrorCommand(val error: UIError) : ViewCommand<CompletePasswordResetView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompletePasswordResetView) {
            view.showError(error)
        }
    }
}
