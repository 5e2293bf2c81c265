package com.fenrera.microblading.presentation.forms.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * PdfMvpView methods are replayed through this state class with their own strategy; save keeps
 * only its latest call.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CreatePdfView : PdfMvpView {

    fun save(fileName: String)

}
