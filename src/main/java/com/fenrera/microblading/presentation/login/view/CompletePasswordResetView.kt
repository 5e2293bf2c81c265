package com.fenrera.microblading.presentation.login.view

import com.fenrera.microblading.presentation.common.LoadingView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The screen that sets a new password from the e-mailed link.
 */
interface CompletePasswordResetView : LoadingView {
    /**
     * One-execution, so opening the main screen is not replayed on a recreated view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startMain()
}
