/*
 * Gives Moxy a new CreatePdfView$$State as the view state for CreatePdfPresenter.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.presentation.forms.view.`CreatePdfView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreatePdfPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreatePdfView$$State`()
}
