/*
 * Gives Moxy the DetailProjectView state holder for DetailProjectPresenter.
 */
package com.fenrera.microblading.presentation.projects.presenter

import com.fenrera.microblading.presentation.projects.view.`DetailProjectView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by its generated name.
 */
class `DetailProjectPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state with no commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `DetailProjectView$$State`()
}
