package com.fenrera.microblading.presentation.login.presenter

import com.fenrera.microblading.presentation.login.view.`LoginView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by its generated name.
 */
class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state on each call, so no queued commands are shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `LoginView$$State`()
}
