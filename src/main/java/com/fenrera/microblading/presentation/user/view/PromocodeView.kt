/*
 * Contract for a promo code screen. The promo text is kept as state and shown again to a
 * reattached view; the result is delivered only once.
 */
package com.fenrera.microblading.presentation.user.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PromocodeView : MvpView{

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPromo(promo: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showResult(result: Boolean)


}
