/*
 * Supplies Moxy with a new TitledView$$State so the TitledView commands from this presenter are
 * recorded and replayed.
 */
package com.fenrera.microblading.presentation.login.presenter

import com.fenrera.microblading.presentation.common.`TitledView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginCommonPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TitledView$$State`()
}
