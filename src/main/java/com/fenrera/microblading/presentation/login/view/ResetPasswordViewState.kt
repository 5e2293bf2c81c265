/*
 * Records the reset-request screen's loading and error calls in Moxy's queue before forwarding
 * them to each attached view. Loading start and stop each keep their latest call for any later
 * view, and an error is delivered once.
 */
package com.fenrera.microblading.presentation.login.view

import com.fenrera.microblading.domain.error.UIError
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named after Moxy's generated-code convention, the class is resolved by name.
class `ResetPasswordView$$State` : MvpViewState<ResetPasswordView>(), ResetPasswordView {
    override fun startLoading() {
        val command = StartLoadingCommand()
        // Each kind of loading command replaces only its own earlier entry; after a start then a
        // stop both remain, and a new view replays start and then stop, ending with no spinner.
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
        // An error raised with no screen attached is held until one attaches, then dropped after
        // that single showing.
        if (hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand() : ViewCommand<ResetPasswordView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResetPasswordView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand() : ViewCommand<ResetPasswordView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResetPasswordView) {
            view.stopLoading()
        }
    }

    inner class ShowErrorCommand(val error: UIError) : ViewCommand<ResetPasswordView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResetPasswordView) {
            view.showError(error)
        }
    }
}
