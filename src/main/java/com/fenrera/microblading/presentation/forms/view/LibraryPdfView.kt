/*
 * Adds copy feedback, a save trigger and document display to the PDF-building view. Copy and save
 * calls are delivered once, while showDocument keeps only its latest value for replay.
 */
package com.fenrera.microblading.presentation.forms.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LibraryPdfView : PdfMvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCopyResult(success: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCopyProgress(start: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun save()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDocument(fileUrl: String)
}
