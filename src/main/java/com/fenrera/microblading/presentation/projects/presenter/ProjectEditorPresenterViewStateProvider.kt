/*
 * Gives Moxy the ProjectEditorView state holder for ProjectEditorPresenter.
 */
package com.fenrera.microblading.presentation.projects.presenter

import com.fenrera.microblading.presentation.projects.view.`ProjectEditorView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by its generated name.
 */
class `ProjectEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state with no commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ProjectEditorView$$State`()
}
