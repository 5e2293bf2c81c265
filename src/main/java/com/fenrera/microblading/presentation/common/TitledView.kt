/*
 * Declares the toolbar commands of a host screen; each keeps only its latest call, so a recreated
 * view gets back the last title and visibility.
 */
package com.fenrera.microblading.presentation.common

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * A screen host with a toolbar.
 */
interface TitledView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTitle(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showToolbar(visible: Boolean)
}
