/*
 * Declares the client forms list view. The forms list and the deleting indicator persist for views
 * attached later, while the message that no forms are available is shown only once. Loading and
 * error calls come from LoadingView.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.domain.documents.model.ClientForm
import com.fenrera.microblading.presentation.common.LoadingView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FormsView: MvpView, LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showForms(forms: List<ClientForm>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNoAvailableFormsMessage()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDeleting(visible: Boolean)
}
