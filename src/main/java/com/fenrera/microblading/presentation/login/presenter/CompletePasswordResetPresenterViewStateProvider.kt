/*
 * Hands Moxy a fresh CompletePasswordResetView$$State, which records view commands and replays
 * them to the attached view.
 */
package com.fenrera.microblading.presentation.login.presenter

import com.fenrera.microblading.presentation.login.view.`CompletePasswordResetView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CompletePasswordResetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CompletePasswordResetView$$State`()
}
