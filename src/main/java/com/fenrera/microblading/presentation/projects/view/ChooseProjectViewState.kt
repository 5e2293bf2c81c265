/*
 * Relays ChooseProjectView calls to every attached view and keeps a replay queue for views that
 * attach later. Each override builds a command and lets the queue's strategy place it. If nothing
 * is attached it returns early, so the command waits in the queue; otherwise it calls each view
 * and lets the strategy react. Show, attach and loading commands keep only their latest instance,
 * while errors are one-shot.
 */
package com.fenrera.microblading.presentation.projects.view

import com.fenrera.microblading.domain.error.UIError
import com.fenrera.microblading.domain.projects.model.Project
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named after Moxy's generated-code convention, the class is resolved by name.
class `ChooseProjectView$$State` : MvpViewState<ChooseProjectView>(), ChooseProjectView {

    override fun showProjects(projects: List<Project>) {
        val command = ShowProjectsCommand(projects)
        // beforeApply runs before the view check, so a call made with no view attached is still
        // stored and replayed on attach.
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showProjects(projects) }
        // For one-execution commands such as showError this drops the command after delivery; for
        // add-to-end-single ones the latest copy stays queued.
        viewCommands.afterApply(command)
    }

    override fun startAttaching() {
        val command = StartAttachingCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.startAttaching() }
        viewCommands.afterApply(command)
    }

    override fun endAttaching() {
        val command = EndAttachingCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.endAttaching() }
        viewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.startLoading() }
        viewCommands.afterApply(command)
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.stopLoading() }
        viewCommands.afterApply(command)
    }

    override fun showError(e: UIError) {
        val command = ShowErrorCommand(e)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showError(e) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string is what the strategy matches on, so a new showProjects replaces the previous
     * one instead of stacking.
     */
    inner class ShowProjectsCommand(val it: List<Project>) : ViewCommand<ChooseProjectView>("showProjects", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseProjectView) {
            view.showProjects(it)
        }
    }

    inner class StartAttachingCommand : ViewCommand<ChooseProjectView>("startAttaching", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseProjectView) {
            view.startAttaching()
        }
    }

    inner class EndAttachingCommand : ViewCommand<ChooseProjectView>("endAttaching", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseProjectView) {
            view.endAttaching()
        }
    }

    inner class StartLoadingCommand : ViewCommand<ChooseProjectView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseProjectView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand : ViewCommand<ChooseProjectView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseProjectView) {
            view.stopLoading()
        }
    }

    /**
     * An error queued while no view is attached is delivered once on the next attach and then
     * discarded, so a later reattach does not show it again.
     */
    inner class ShowErrorCommand(val error: UIError) : ViewCommand<ChooseProjectView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseProjectView) {
            view.showError(error)
        }
    }
}
