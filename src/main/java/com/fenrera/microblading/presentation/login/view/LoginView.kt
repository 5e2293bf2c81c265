/*
 * Declares the log-in screen's one command beyond loading and errors; startMain runs once and is
 * not replayed on a recreated view.
 */
package com.fenrera.microblading.presentation.login.view

import com.fenrera.microblading.presentation.common.LoadingView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The log-in screen.
 */
interface LoginView : LoadingView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startMain()
}
