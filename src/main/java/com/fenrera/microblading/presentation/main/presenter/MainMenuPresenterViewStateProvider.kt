package com.fenrera.microblading.presentation.main.presenter

import com.fenrera.microblading.presentation.main.view.`MainMenuView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by its generated name.
 */
class `MainMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state on each call, so no queued commands are shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `MainMenuView$$State`()
}
