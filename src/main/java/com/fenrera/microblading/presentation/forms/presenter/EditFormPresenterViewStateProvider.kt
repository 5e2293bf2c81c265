/*
 * Gives Moxy a new EditFormView$$State each time EditFormPresenter needs a view state to hold its
 * view commands.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.presentation.forms.view.`EditFormView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditFormPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EditFormView$$State`()
    }
}
