/*
 * Declares the commands for a client-form detail view: showDetailForm keeps its latest call for
 * replay to a reattached view, while the note dialog and the two note update results are delivered
 * once only.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.domain.documents.model.ClientForm
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DetailClientFormView : MvpView {

    fun showDetailForm(form: ClientForm)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNoteDialog(note: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateNoteSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateNoteError()

}
