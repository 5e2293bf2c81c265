/*
 * Gives Moxy a new DetailClientFormView$$State instance each time a view state is requested for
 * DetailClientFormPresenter.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.presentation.forms.view.`DetailClientFormView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DetailClientFormPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `DetailClientFormView$$State`()
}
