package com.fenrera.microblading.presentation.main.view

import com.fenrera.microblading.presentation.common.TitledView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The main screen's host: its toolbar, the phone confirmation and the way back to log-in.
 */
interface MainView : TitledView {
    /**
     * One-execution commands run once and are not replayed, so a recreated view does not reopen
     * log-in or validation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLogin()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun validatePhone()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSendButtonEnabled()
}
