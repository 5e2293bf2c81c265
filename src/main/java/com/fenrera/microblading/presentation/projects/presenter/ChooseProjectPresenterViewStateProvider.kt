/*
 * Gives Moxy the ChooseProjectView state holder for ChooseProjectPresenter.
 */
package com.fenrera.microblading.presentation.projects.presenter

import com.fenrera.microblading.presentation.projects.view.`ChooseProjectView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by its generated name.
 */
class `ChooseProjectPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state with no commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ChooseProjectView$$State`()
}
