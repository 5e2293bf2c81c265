/*
 * Supplies Moxy with a new SignupView$$State that records SignupView commands and replays them
 * when the view reattaches.
 */
package com.fenrera.microblading.presentation.login.presenter

import com.fenrera.microblading.presentation.login.view.`SignupView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignupPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SignupView$$State`()
}
