package com.fenrera.microblading.presentation.common

import com.fenrera.microblading.domain.error.UIError
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Screens that report failures; every LoadingView is one.
 */
interface ErrorView : MvpView {
    /**
     * One-execution, so an error is shown once and not again when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: UIError)
}
