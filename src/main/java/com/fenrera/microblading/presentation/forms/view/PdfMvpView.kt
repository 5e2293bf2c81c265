package com.fenrera.microblading.presentation.forms.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every method keeps only its latest call, so a re-attached view is rebuilt from the last state of
 * each element kind.
 */
interface PdfMvpView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun title(title: String)

    /**
     * value defaults to null, so callers may pass only the text resource id.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun text(textRes: Int, value: String? = null)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun checkbox(title: String, text: String, checked: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun signature(signature: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun photo(photo: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun padding()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun logoFromNetwork(photo: String)
}
