/*
 * View contract for the user's form list with undoable removal. The list is state that is kept for
 * replay; the removal notice and the reinsertion are events that are delivered once.
 */
package com.fenrera.microblading.presentation.user.view

import com.fenrera.microblading.domain.documents.model.Form

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface UserFormsView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUserForms(forms: MutableIterable<Form>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showItemRemoved()

    /**
     * Pairs a list position with a form that may be null; UserFormsPresenter fills it from
     * deleteFormInteractor.cancel().
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnRemoved(toRemove: Pair<Int, Form?>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideItemRemoved()

}
