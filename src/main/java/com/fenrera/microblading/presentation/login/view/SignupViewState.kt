/*
 * Queues the sign-up screen's commands in Moxy's viewCommands and forwards them to whatever views
 * are attached. The phone steps and loading calls each keep their latest call and are replayed on
 * every new view, so a rotated screen returns to the same step. startMain and showError reach a
 * view once and are then removed.
 */
package com.fenrera.microblading.presentation.login.view

import com.fenrera.microblading.domain.error.UIError
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named after Moxy's generated-code convention, the class is resolved by name.
class `SignupView$$State` : MvpViewState<SignupView>(), SignupView {
    override fun showPhoneConfirm() {
        val command = ShowPhoneConfirmCommand()
        // Stored before the view check, so the confirm step survives a screen recreated
        // mid-signup.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPhoneConfirm() }
        viewCommands.afterApply(command)
    }

    override fun showPhoneReinput() {
        // Confirm and reinput are separate kinds, so after confirm then reinput both stay and
        // replay in that order, leaving the reinput step showing last.
        val command = ShowPhoneReinputCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPhoneReinput() }
        viewCommands.afterApply(command)
    }

    override fun startMain() {
        val command = StartMainCommand()
        // A startMain made with no view stays queued until one attaches, then runs once.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startMain() }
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
        // Removes the shown error from the queue so it is not shown a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Each command holds its arguments for replay, and apply repeats the call on a view attached
     * later.
     */
    inner class ShowPhoneConfirmCommand() : ViewCommand<SignupView>("showPhoneConfirm", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignupView) {
            view.showPhoneConfirm()
        }
    }

    inner class ShowPhoneReinputCommand() : ViewCommand<SignupView>("showPhoneReinput", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignupView) {
            view.showPhoneReinput()
        }
    }

    inner class StartMainCommand() : ViewCommand<SignupView>("startMain", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignupView) {
            view.startMain()
        }
    }

    inner class StartLoadingCommand() : ViewCommand<SignupView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignupView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand() : ViewCommand<SignupView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignupView) {
            view.stopLoading()
        }
    }

    /**
     * The error travels in the command, so a later view is shown the same UIError.
     */
    inner class ShowErrorCommand(val error: UIError) : ViewCommand<SignupView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignupView) {
            view.showError(error)
        }
    }
}
