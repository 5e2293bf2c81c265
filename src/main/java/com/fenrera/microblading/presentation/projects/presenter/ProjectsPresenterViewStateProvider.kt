package com.fenrera.microblading.presentation.projects.presenter

import com.fenrera.microblading.presentation.projects.view.`ProjectsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Named after Moxy's generated-code convention, the class is resolved by name.
class `ProjectsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Moxy calls this once per presenter to build the state that replays commands to reattached
     * views.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProjectsView$$State`()
    }
}
