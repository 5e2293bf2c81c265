/*
 * Gives Moxy a new EditFormItemView$$State each time EditFormItemPresenter needs a view state to
 * hold its view commands.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.presentation.forms.view.`EditFormItemView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditFormItemPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EditFormItemView$$State`()
    }
}
