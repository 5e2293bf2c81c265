/*
 * Relays ProjectsView calls to attached views and queues them as commands for views that attach
 * later. Each method builds a command and lets its strategy update the queue. It returns if no
 * view is attached; otherwise it calls every view and lets the strategy finish.
 */
package com.fenrera.microblading.presentation.projects.view

import com.fenrera.microblading.domain.error.UIError
import com.fenrera.microblading.domain.projects.model.Project
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named after Moxy's generated-code convention, the class is resolved by name.
class `ProjectsView$$State` : MvpViewState<ProjectsView>(), ProjectsView {

    override fun showProjects(projects: List<Project>) {
        val command = ShowProjectsCommand(projects)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProjects(projects) }
        viewCommands.afterApply(command)
    }

    override fun pickImage() {
        val command = PickImageCommand()
        // A pickImage requested while no view is attached stays queued and fires on the next
        // attach; after delivery, afterApply removes it so it is not repeated.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.pickImage() }
        viewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * Loading commands replace their own earlier copy but not each other, so the queue ends in
     * whichever of start or stop came last.
     */
    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.stopLoading() }
        viewCommands.afterApply(command)
    }

    override fun showError(e: UIError) {
        val command = ShowErrorCommand(e)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(e) }
        viewCommands.afterApply(command)
    }

    /**
     * Errors use the one-execution strategy, so a shown error is not replayed on reattach.
     */
    inner class ShowErrorCommand(val error: UIError) : ViewCommand<ProjectsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProjectsView) {
            view.showError(error)
        }
    }

    inner class StopLoadingCommand : ViewCommand<ProjectsView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectsView) {
            view.stopLoading()
        }
    }

    inner class StartLoadingCommand : ViewCommand<ProjectsView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectsView) {
            view.startLoading()
        }
    }

    /**
     * The list is held by this command; a newer showProjects evicts it, so only the latest list is
     * replayed.
     */
    inner class ShowProjectsCommand(val it: List<Project>) : ViewCommand<ProjectsView>("showProjects", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectsView) {
            view.showProjects(it)
        }
    }

    inner class PickImageCommand : ViewCommand<ProjectsView>("pickImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProjectsView) {
            view.pickImage()
        }
    }
}
