/*
 * Gives Moxy a new DocumentView$$State each time DocumentPresenter needs a view state to hold its
 * view commands.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.presentation.forms.view.`DocumentView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DocumentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocumentView$$State`()
    }
}
