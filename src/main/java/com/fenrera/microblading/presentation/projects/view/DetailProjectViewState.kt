/*
 * Forwards showProject to attached views and queues it as a command, so a view attaching later
 * receives the latest project; with no view attached the call only updates the queue.
 */
package com.fenrera.microblading.presentation.projects.view

import com.fenrera.microblading.domain.projects.model.Project
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Named after Moxy's generated-code convention, the class is resolved by name.
class `DetailProjectView$$State` : MvpViewState<DetailProjectView>(), DetailProjectView {

    override fun showProject(project: Project) {
        val command = ShowProjectCommand(project)
        // Replaces any earlier queued showProject, so at most one is replayed.
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showProject(project) }
        viewCommands.afterApply(command)
    }

    inner class ShowProjectCommand(val project: Project) : ViewCommand<DetailProjectView>("showProject", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailProjectView) {
            view.showProject(project)
        }
    }
}
