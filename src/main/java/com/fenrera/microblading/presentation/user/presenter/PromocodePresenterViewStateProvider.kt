/*
 * Lets Moxy build the view state for PromocodePresenter, so its viewState calls are recorded by
 * PromocodeView$$State.
 */
package com.fenrera.microblading.presentation.user.presenter

import com.fenrera.microblading.presentation.user.view.`PromocodeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by its class name
open class `PromocodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // A new state object on every call, so no queued commands are shared between presenter
        // instances.
        return `PromocodeView$$State`()
    }

}
