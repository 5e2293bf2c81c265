package com.fenrera.microblading.presentation.main.presenter

import com.fenrera.microblading.presentation.main.view.`MainView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by its generated name.
 */
class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state, so no two presenters share queued commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `MainView$$State`()
}
