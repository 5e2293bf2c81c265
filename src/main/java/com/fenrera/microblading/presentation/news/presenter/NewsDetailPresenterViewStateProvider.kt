package com.fenrera.microblading.presentation.news.presenter

import com.fenrera.microblading.presentation.news.view.`NewsDetailView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by its generated name.
 */
class `NewsDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state on each call, so queued commands belong to one presenter only.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `NewsDetailView$$State`()
}
