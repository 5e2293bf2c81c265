/*
 * Lets Moxy build the view state for UpgradePresenter, so its viewState calls are recorded by
 * UpgradeView$$State.
 */
package com.fenrera.microblading.presentation.user.presenter

import com.fenrera.microblading.presentation.user.view.`UpgradeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by its class name
open class `UpgradePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // A new state object on every call, so no presenter shares another's command queue.
        return `UpgradeView$$State`()
    }

}
