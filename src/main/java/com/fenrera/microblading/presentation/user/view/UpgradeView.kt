/*
 * Contract for the upgrade purchase screen. The three price calls are state: only the latest call
 * of each is kept and shown again when a view reattaches. The purchase lifecycle, outcome and
 * close calls are events that reach a view once.
 */
package com.fenrera.microblading.presentation.user.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface UpgradeView : MvpView{

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPackPrice(packPrice: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSubscriptionPrice(subscriptionPrice: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showYearSubscriptionPrice(yearSubscriptionPrice: String)

    /**
     * A view that attaches after this has been delivered does not receive it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startBuying()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun endBuying()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun successBuying()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun errorBuying()

}
