/*
 * Implements UserFormsView by queuing each call as a command and forwarding it to every attached
 * view, so UserFormsPresenter can call viewState whether or not a view is attached. The list
 * command replaces its predecessor and is replayed on reattach. The removal commands are delivered
 * once and then dropped. Each method builds its command, calls beforeApply, returns if no view is
 * attached, forwards the call and then calls afterApply.
 */
package com.fenrera.microblading.presentation.user.view

import com.fenrera.microblading.domain.documents.model.Form

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `UserFormsView$$State` : MvpViewState<UserFormsView>(), UserFormsView {

    override fun showUserForms(forms: MutableIterable<Form>) {
        // The command keeps the same iterable reference it was given; the presenter passes a fresh
        // list on each emission.
        val command = ShowUserFormsCommand(forms)

        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued for the next view and afterApply is
        // skipped.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showUserForms(forms)
        }

        // After delivery AddToEndSingleStrategy keeps only this latest list, so a reattached view
        // is shown the newest forms.
        viewCommands.afterApply(command)
    }


    override fun showItemRemoved() {
        val command = ShowItemRemovedCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showItemRemoved()
        }

        // OneExecutionStateStrategy drops the command here, so the removal notice is not shown
        // again on reattach.
        viewCommands.afterApply(command)
    }

    override fun returnRemoved(toRemove: Pair<Int, Form?>) {
        val command = ReturnRemovedCommand(toRemove)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.returnRemoved(toRemove)
        }

        viewCommands.afterApply(command)
    }


    override fun hideItemRemoved() {
        val command = HideItemRemovedCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideItemRemoved()
        }

        viewCommands.afterApply(command)
    }


    inner class HideItemRemovedCommand : ViewCommand<UserFormsView>("hideItemRemoved", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserFormsView) {
            view.hideItemRemoved()
        }
    }


    /**
     * The pair reaches the view unchanged, including a null form.
     */
    inner class ReturnRemovedCommand(val toRemove: Pair<Int, Form?>) : ViewCommand<UserFormsView>("returnRemoved", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserFormsView) {
            view.returnRemoved(toRemove)
        }
    }


    inner class ShowItemRemovedCommand : ViewCommand<UserFormsView>("showItemRemoved", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserFormsView) {
            view.showItemRemoved()
        }
    }


    inner class ShowUserFormsCommand(val forms: MutableIterable<Form>) : ViewCommand<UserFormsView>("showUserForms", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserFormsView) {
            view.showUserForms(forms)
        }
    }


}
