/*
 * Records each UserView call as a command object and forwards it to the attached views. Each
 * method builds its command and passes it to viewCommands.beforeApply, so the queue can store or
 * replace it according to the command's strategy. If no view is attached, the method returns
 * early. Otherwise it calls the same method on every view and then calls afterApply. When a view
 * attaches later, the stored commands' apply methods replay the calls on it. Two commands share
 * the tag showError but carry different strategies.
 */
package com.fenrera.microblading.presentation.user.view

import android.net.Uri

import com.fenrera.microblading.domain.error.UIError
import com.fenrera.microblading.domain.user.model.User

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `UserView$$State` : MvpViewState<UserView>(), UserView {
    override fun showUserInfo(user: User) {
        val command = ShowUserInfoCommand(user)
        // beforeApply runs before the no-view check, so a call made while no view is attached
        // still reaches the queue and can be replayed later.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here, and the command waits in viewCommands until
        // a view attaches.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showUserInfo(user)
        }

        // afterApply gives the strategy a chance to drop the command once it has been delivered.
        viewCommands.afterApply(command)    }

    override fun showError(error: UIError) {
        val command = ShowError1Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(command)    }

    override fun showSaving(isSaving: Boolean) {
        val command = ShowSavingCommand(isSaving)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSaving(isSaving)
        }

        viewCommands.afterApply(command)    }

    override fun showNewTemplateButtonText(text: String) {
        val command = ShowNewTemplateButtonTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNewTemplateButtonText(text)
        }

        viewCommands.afterApply(command)    }

    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSuccess()
        }

        viewCommands.afterApply(command)    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(command)    }

    override fun showNewLogoImage(logoPath: Uri) {
        val command = ShowNewLogoImageCommand(logoPath)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNewLogoImage(logoPath)
        }

        viewCommands.afterApply(command)    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.startLoading()
        }

        viewCommands.afterApply(command)    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.stopLoading()
        }

        viewCommands.afterApply(command)    }


    /**
     * AddToEndSingleStrategy matches on the tag string, so a new showUserInfo removes the queued
     * one and goes to the end instead of stacking.
     */
    inner class ShowUserInfoCommand(val user: User) :
        ViewCommand<UserView>("showUserInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserView) {
            view.showUserInfo(user)
        }
    }

    /**
     * OneExecutionStateStrategy keeps this command only until it has been applied once, so the
     * error is not shown again after re-attachment.
     */
    inner class ShowError1Command(val error: UIError) :
        ViewCommand<UserView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserView) {
            view.showError(error)
        }
    }

    inner class ShowSavingCommand(val isSaving: Boolean) :
        ViewCommand<UserView>("showSaving", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserView) {
            view.showSaving(isSaving)
        }
    }

    inner class ShowNewTemplateButtonTextCommand(val text: String) :
        ViewCommand<UserView>("showNewTemplateButtonText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserView) {
            view.showNewTemplateButtonText(text)
        }
    }

    /**
     * The command is passed to beforeApply like the others, but SkipStrategy does not store it, so
     * it only reaches views attached at call time.
     */
    inner class ShowSuccessCommand :
        ViewCommand<UserView>("showSuccess", SkipStrategy::class.java) {
        override fun apply(view: UserView) {
            view.showSuccess()
        }
    }

    /**
     * It has the same tag as ShowError1Command but a different strategy, so each queued showError
     * is handled by the rule of the command that carried it.
     */
    inner class ShowErrorCommand(val error: String) :
        ViewCommand<UserView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserView) {
            view.showError(error)
        }
    }

    inner class ShowNewLogoImageCommand(val logoPath: Uri) :
        ViewCommand<UserView>("showNewLogoImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserView) {
            view.showNewLogoImage(logoPath)
        }
    }

    /**
     * Start and stop loading use different tags, so both can sit in the queue. Example:
     * startLoading then stopLoading leaves start followed by stop, so a re-attached view replays
     * both and ends with loading stopped.
     */
    inner class StartLoadingCommand :
        ViewCommand<UserView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand :
        ViewCommand<UserView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserView) {
            view.stopLoading()
        }
    }
}
