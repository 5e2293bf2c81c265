package com.fenrera.microblading.presentation.login.view

import com.fenrera.microblading.presentation.common.LoadingView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The sign-up screen: the account form, then the SMS code, or the phone entered again.
 */
interface SignupView : LoadingView {
    /**
     * Both steps replay in order, so a recreated view ends on the later one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPhoneConfirm()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPhoneReinput()

    /**
     * One-execution, so a recreated view does not open the main screen again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startMain()
}
