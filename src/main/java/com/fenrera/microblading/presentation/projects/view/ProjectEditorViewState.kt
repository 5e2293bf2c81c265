/*
 * Relays editor view calls to all attached views and records each as a command in a replay queue,
 * so a view that attaches later is restored. Every method follows one pattern: build the command,
 * let its strategy place it in the queue, stop if no view is attached, otherwise call each view
 * and notify the queue. All six commands use the add-to-end-single strategy, so the queue holds at
 * most one of each.
 */
package com.fenrera.microblading.presentation.projects.view

import com.fenrera.microblading.ui.view.canvasView.figure.Tool
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Named after Moxy's generated-code convention, the class is resolved by name.
class `ProjectEditorView$$State` : MvpViewState<ProjectEditorView>(), ProjectEditorView {
    override fun showPhoto(image: String) {
        val command = ShowPhotoCommand(image)
        // beforeApply must come first so that a call made while detached still lands in the queue
        // for replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPhoto(image) }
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
     * startLoading and finishLoading have separate tags, so both can sit in the queue, ordered by
     * their last calls: start, finish, start leaves finish then start, and replay ends in the
     * loading state.
     */
    override fun finishLoading() {
        val command = FinishLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.finishLoading() }
        viewCommands.afterApply(command)
    }

    override fun showSelectedColor(color: Int) {
        val command = ShowSelectedColorCommand(color)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSelectedColor(color) }
        viewCommands.afterApply(command)
    }

    /**
     * This shares its value type with showSelectedColor but has a distinct tag, so each keeps its
     * own last value: showSelectedColor(1) and setCurrentToolColor(2) are both replayed.
     */
    override fun setCurrentToolColor(color: Int) {
        val command = SetCurrentToolColorCommand(color)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setCurrentToolColor(color) }
        viewCommands.afterApply(command)
    }

    override fun selectTool(tool: Tool) {
        val command = SelectToolCommand(tool)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.selectTool(tool) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag passed here is what the strategy matches on, so it must stay unique per method or
     * one command would evict another's.
     */
    inner class ShowPhotoCommand(val image: String) : ViewCommand<ProjectEditorView>("showPhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectEditorView) {
            view.showPhoto(image)
        }
    }

    inner class StartLoadingCommand : ViewCommand<ProjectEditorView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectEditorView) {
            view.startLoading()
        }
    }

    inner class FinishLoadingCommand : ViewCommand<ProjectEditorView>("finishLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectEditorView) {
            view.finishLoading()
        }
    }

    inner class ShowSelectedColorCommand(val color: Int) : ViewCommand<ProjectEditorView>("showSelectedColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectEditorView) {
            view.showSelectedColor(color)
        }
    }

    inner class SetCurrentToolColorCommand(val color: Int) : ViewCommand<ProjectEditorView>("setCurrentToolColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectEditorView) {
            view.setCurrentToolColor(color)
        }
    }

    inner class SelectToolCommand(val tool: Tool) : ViewCommand<ProjectEditorView>("selectTool", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectEditorView) {
            view.selectTool(tool)
        }
    }

}
