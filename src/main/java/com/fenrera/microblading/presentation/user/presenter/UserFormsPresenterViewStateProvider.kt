/*
 * Gives Moxy a new `UserFormsView$$State` as the view state of UserFormsPresenter, so its view
 * calls are queued there.
 */
package com.fenrera.microblading.presentation.user.presenter

import com.fenrera.microblading.presentation.user.view.`UserFormsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UserFormsPresenter$$ViewStateProvider` : ViewStateProvider() {


    override fun getViewState(): MvpViewState<out MvpView> = `UserFormsView$$State`()



}
