/*
 * Gives Moxy the SchedulingView state holder for SchedulingPresenter.
 */
package com.fenrera.microblading.presentation.scheduling.presenter

import com.fenrera.microblading.presentation.scheduling.view.`SchedulingView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by its generated name.
 */
class `SchedulingPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state with no commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SchedulingView$$State`()
}
