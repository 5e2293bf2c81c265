/*
 * Declares the screen contract for scheduling: showing week events, loading and creating flags,
 * errors and a single event. Each call's Moxy strategy decides replay: AddToEndSingle keeps only
 * the latest call of that kind for views that attach later, while OneExecution delivers a one-shot
 * notice once and then drops it.
 */
package com.fenrera.microblading.presentation.scheduling.view

import com.alamkanak.weekview.WeekViewEvent
import com.fenrera.microblading.domain.calendar.model.Event
import com.fenrera.microblading.presentation.scheduling.model.EventCreation
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SchedulingView : MvpView {

    /**
     * Only the newest event list is kept, so a re-attached view redraws the current week rather
     * than every earlier list.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showEvents(events: List<WeekViewEvent>)

    /**
     * A one-shot error notice, so a view that attaches later does not see an old error again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(error: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun loading(loading: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun creating(creating: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun creatingError()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun eventCreated()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showFieldsError(create: EventCreation)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showEvent(event: Event)

}
