/*
 * Records each toolbar call as a Moxy command before passing it on, so a view attached later is
 * given the last title and visibility.
 */
package com.fenrera.microblading.presentation.common

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Named after Moxy's generated-code convention, the class is resolved by name.
class `TitledView$$State` : MvpViewState<TitledView>(), TitledView {

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // Recorded first, replacing any earlier title command, so a view attaching later still
        // receives this title.
        viewCommands.beforeApply(command)
        // With no view attached, the command waits in viewCommands until the next attach.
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

    /**
     * Replayed through apply on each attach; viewCommands uses the strategy passed here.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<TitledView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TitledView) {
            view.showTitle(title)
        }
    }

    inner class ShowToolbarCommand(val visible: Boolean) : ViewCommand<TitledView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TitledView) {
            view.showToolbar(visible)
        }
    }
}
