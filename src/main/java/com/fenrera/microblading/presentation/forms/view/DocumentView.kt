/*
 * Declares the document screen: it shows a document by URL and asks to share a file. Showing stays
 * for views attached later, while sharing runs once. Loading and error calls come from
 * LoadingView.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.presentation.common.LoadingView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DocumentView : LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDocument(fileUrl: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun share(file: String)
}
