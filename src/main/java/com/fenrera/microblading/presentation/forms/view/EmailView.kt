package com.fenrera.microblading.presentation.forms.view

import android.widget.EditText
import com.fenrera.microblading.presentation.common.LoadingView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Both errors are one-shot: the field error marks a field of the view it is shown on.
 */
interface EmailView : LoadingView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(editText: EditText, textRes: Int)
    /**
     * Only the last visible value is kept, so a reattached view shows the current sending state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSending(visible: Boolean)
}
