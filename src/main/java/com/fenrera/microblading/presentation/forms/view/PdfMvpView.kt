package com.fenrera.microblading.presentation.forms.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every call is kept in order, so a re-attached view is rebuilt with each element of the document.
 */
interface PdfMvpView : MvpView {

    @StateStrategyType(AddToEndStrategy::class)
    fun title(title: String)

    /**
     * value defaults to null, so callers may pass only the text resource id.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun text(textRes: Int, value: String? = null)

    @StateStrategyType(AddToEndStrategy::class)
    fun checkbox(title: String, text: String, checked: Boolean)

    @StateStrategyType(AddToEndStrategy::class)
    fun signature(signature: String)

    @StateStrategyType(AddToEndStrategy::class)
    fun photo(photo: String)

    @StateStrategyType(AddToEndStrategy::class)
    fun padding()

    @StateStrategyType(AddToEndStrategy::class)
    fun logoFromNetwork(photo: String)
}
