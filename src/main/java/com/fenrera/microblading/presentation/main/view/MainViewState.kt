/*
 * Records MainView calls as commands and forwards them to the attached views. Each method queues
 * its command, returns early when no view is attached, and otherwise calls every view and then
 * lets the strategy settle the queue. Queued commands are replayed through their apply when a view
 * attaches, so a late view still gets the title, the toolbar state and any one-off action it
 * missed.
 */
package com.fenrera.microblading.presentation.main.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named after Moxy's generated-code convention, the class is resolved by name.
class `MainView$$State` : MvpViewState<MainView>(), MainView {
    override fun startLogin() {
        val command = StartLoginCommand()
        // Under OneExecutionStateStrategy the command is queued here and removed again by
        // afterApply, so with no view it waits for the next view and then runs once.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startLogin() }
        // afterApply drops the one-off command once the views have run it; without this step the
        // log-in start would be replayed on every later attach.
        viewCommands.afterApply(command)
    }

    override fun validatePhone() {
        val command = ValidatePhoneCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.validatePhone() }
        viewCommands.afterApply(command)
    }

    override fun setSendButtonEnabled() {
        val command = SetSendButtonEnabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setSendButtonEnabled() }
        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // AddToEndSingle removes the previous ShowTitleCommand before adding this one, so after
        // two titles only the second is replayed.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showTitle(title) }
        viewCommands.afterApply(command)
    }

    override fun showToolbar(visible: Boolean) {
        val command = ShowToolbarCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToolbar(visible) }
        viewCommands.afterApply(command)
    }

    inner class StartLoginCommand() : ViewCommand<MainView>("startLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.startLogin()
        }
    }

    inner class ValidatePhoneCommand() : ViewCommand<MainView>("validatePhone", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.validatePhone()
        }
    }

    inner class SetSendButtonEnabledCommand() : ViewCommand<MainView>("setSendButtonEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.setSendButtonEnabled()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<MainView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showTitle(title)
        }
    }

    inner class ShowToolbarCommand(val visible: Boolean) : ViewCommand<MainView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showToolbar(visible)
        }
    }
}
