package com.fenrera.microblading.presentation.user.presenter

import com.fenrera.microblading.presentation.user.view.`UserView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by its generated name.
 */
class `UserPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state on each call, so queued commands belong to one presenter only.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `UserView$$State`()
}
