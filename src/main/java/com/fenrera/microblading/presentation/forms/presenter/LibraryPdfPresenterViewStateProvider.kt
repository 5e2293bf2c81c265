/*
 * Gives Moxy a new LibraryPdfView$$State each time LibraryPdfPresenter needs a view state to hold
 * its view commands.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.presentation.forms.view.`LibraryPdfView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LibraryPdfPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LibraryPdfView$$State`()
    }
}
