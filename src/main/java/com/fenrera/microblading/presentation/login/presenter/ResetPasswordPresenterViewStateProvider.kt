/*
 * Gives Moxy a fresh ResetPasswordView$$State that records commands for ResetPasswordView and
 * replays them on reattach.
 */
package com.fenrera.microblading.presentation.login.presenter

import com.fenrera.microblading.presentation.login.view.`ResetPasswordView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ResetPasswordPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ResetPasswordView$$State`()

}
