package com.fenrera.microblading.presentation.main.view

import com.fenrera.microblading.presentation.main.Page
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The bottom bar of the main screen and the section it shows.
 */
interface MainMenuView : MvpView {
    /**
     * AddToEndSingle keeps only the latest page and replays it to a view that reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPage(page: Page)
}
