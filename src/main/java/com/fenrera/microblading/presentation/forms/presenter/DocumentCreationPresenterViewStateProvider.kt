/*
 * Gives Moxy a new DocumentCreationView$$State instance whenever a view state for
 * DocumentCreationPresenter is requested.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.presentation.forms.view.`DocumentCreationView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DocumentCreationPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `DocumentCreationView$$State`()
}
