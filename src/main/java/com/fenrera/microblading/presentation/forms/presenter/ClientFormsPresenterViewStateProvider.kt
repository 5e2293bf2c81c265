/*
 * Gives Moxy a new FormsView$$State as the view state for ClientFormsPresenter.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.presentation.forms.view.`FormsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ClientFormsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FormsView$$State`()
}
