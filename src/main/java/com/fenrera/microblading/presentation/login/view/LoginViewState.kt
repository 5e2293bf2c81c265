/*
 * Buffers LoginPresenter's calls to the log-in screen in Moxy's command queue and forwards them to
 * attached views. The two loading commands each keep their latest call for replay, while startMain
 * and showError are delivered a single time and then dropped.
 */
package com.fenrera.microblading.presentation.login.view

import com.fenrera.microblading.domain.error.UIError
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named after Moxy's generated-code convention, the class is resolved by name.
class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {
    override fun startMain() {
        val command = StartMainCommand()
        // Queued first, so a login that succeeds while the screen is being recreated still opens
        // the main screen once it attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startMain() }
        viewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        // With no view, the loading state waits in the queue, and the next attach replays it
        // through StartLoadingCommand.apply.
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
        // afterApply takes the delivered error out of viewCommands, which is how the one-execution
        // strategy keeps it from being replayed.
        viewCommands.afterApply(command)
    }

    inner class StartMainCommand() : ViewCommand<LoginView>("startMain", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.startMain()
        }
    }

    inner class StartLoadingCommand() : ViewCommand<LoginView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand() : ViewCommand<LoginView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.stopLoading()
        }
    }

    inner class ShowErrorCommand(val error: UIError) : ViewCommand<LoginView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showError(error)
        }
    }
}
