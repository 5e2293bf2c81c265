/*
 * Screen contract for listing forms with loading and error states. showForms keeps only the latest
 * list for replay to a re-attached view.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.presentation.common.LoadingView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LibraryView : LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showForms(forms: List<Form>)
}
