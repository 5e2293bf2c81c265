/*
 * Lets Moxy create the view state of ChooseFormsPresenter; each getViewState call returns a new
 * ChooseFormsView$$State.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.presentation.forms.view.`ChooseFormsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by its generated name.
 */
class `ChooseFormsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChooseFormsView$$State`()
}
