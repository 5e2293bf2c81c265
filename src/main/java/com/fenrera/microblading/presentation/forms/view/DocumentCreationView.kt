/*
 * Declares start and finish commands; each keeps only its own latest call for replay to a
 * reattached view.
 */
package com.fenrera.microblading.presentation.forms.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DocumentCreationView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun start()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun finish()

}
