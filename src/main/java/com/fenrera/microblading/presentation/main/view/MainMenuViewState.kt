/*
 * Records showPage calls and forwards them to attached views, so a view that attaches later is
 * shown the page picked last.
 */
package com.fenrera.microblading.presentation.main.view

import com.fenrera.microblading.presentation.main.Page
import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Named after Moxy's generated-code convention, the class is resolved by name.
class `MainMenuView$$State` : MvpViewState<MainMenuView>(), MainMenuView {
    override fun showPage(page: Page) {
        val command = ShowPageCommand(page)
        // Queued before the no-view check, replacing any earlier showPage, so the call survives
        // while no view is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPage(page) }
        viewCommands.afterApply(command)
    }

    inner class ShowPageCommand(val page: Page) : ViewCommand<MainMenuView>("showPage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainMenuView) {
            view.showPage(page)
        }
    }
}
