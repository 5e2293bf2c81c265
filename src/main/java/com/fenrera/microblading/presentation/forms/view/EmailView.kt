package com.fenrera.microblading.presentation.forms.view

import android.widget.EditText
import com.fenrera.microblading.presentation.common.LoadingView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The field error keeps its latest call for replay; the error from the loading view is one-shot.
 */
interface EmailView : LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(editText: EditText, textRes: Int)
    /**
     * Only the last visible value is kept, so a reattached view shows the current sending state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSending(visible: Boolean)
}
