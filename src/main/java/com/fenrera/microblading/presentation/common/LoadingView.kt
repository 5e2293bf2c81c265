/*
 * Adds a loading indicator to the error view; start and stop are kept apart and replayed in call
 * order, so a recreated view ends in whichever came last.
 */
package com.fenrera.microblading.presentation.common

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LoadingView : ErrorView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun startLoading()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun stopLoading()
}
