/*
 * Stands between the presenter and any attached SchedulingView, turning each view call into a
 * command object held in the Moxy command queue. Each method builds its command, lets the queue
 * record it under the command's strategy, and then forwards the call to every attached view. If no
 * view is attached, it returns before forwarding. The command then stays queued until a view
 * attaches and the queue applies it. The inner command classes capture the call's arguments so the
 * queue can apply the same call to a view later.
 */
package com.fenrera.microblading.presentation.scheduling.view

import com.alamkanak.weekview.WeekViewEvent
import com.fenrera.microblading.domain.calendar.model.Event
import com.fenrera.microblading.presentation.scheduling.model.EventCreation
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `SchedulingView$$State` : MvpViewState<SchedulingView>(), SchedulingView{

    /**
     * Every method below follows the same steps in the same order: record, bail out if no view is
     * attached, forward, then let the strategy finish.
     */
    override fun showEvent(event: Event) {
        val command = ShowEventCommand(event)
        // Recording comes before the view check, so the command is queued even when no view is
        // attached and is replayed on the next attach.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command is not yet removed and still
        // reaches the first view that attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEvent(event)
        }

        // For OneExecution commands this removes the command once it has run, so it is never
        // replayed; AddToEndSingle commands stay queued as the latest state.
        viewCommands.afterApply(command)
    }

    override fun showFieldsError(create: EventCreation) {
        val command = ShowFieldsErrorCommand(create)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFieldsError(create)
        }

        viewCommands.afterApply(command)
    }

    override fun eventCreated() {
        val command = EventCreatedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.eventCreated()
        }

        viewCommands.afterApply(command)
    }

    override fun creatingError() {
        val command = CreatingErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.creatingError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The creating flag uses AddToEndSingle, so a later attach sees only the last true or false
     * value; for example, true then false replays just false.
     */
    override fun creating(creating: Boolean) {
        val command = CreatingCommand(creating)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.creating(creating)
        }

        viewCommands.afterApply(command)
    }

    override fun loading(loading: Boolean) {
        val command = LoadingCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.loading(loading)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Boolean) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showEvents(events: List<WeekViewEvent>) {
        val command = ShowEventsCommand(events)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEvents(events)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The name passed to ViewCommand is the view method this command calls, paired with the same
     * strategy that the interface declares for that method.
     */
    open inner class ShowEventCommand internal constructor(@JvmField val event: Event) :
            ViewCommand<SchedulingView>("showEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SchedulingView) {
            view.showEvent(event)
        }
    }

    /**
     * The field name differs from the method parameter but holds the same EventCreation that is
     * passed to showFieldsError.
     */
    open inner class ShowFieldsErrorCommand internal constructor(@JvmField val eventCreate: EventCreation) :
            ViewCommand<SchedulingView>("showFieldsError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SchedulingView) {
            view.showFieldsError(eventCreate)
        }
    }

    open inner class EventCreatedCommand internal constructor() :
            ViewCommand<SchedulingView>("eventCreated", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SchedulingView) {
            view.eventCreated()
        }
    }

    open inner class CreatingErrorCommand internal constructor() :
            ViewCommand<SchedulingView>("creatingError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SchedulingView) {
            view.creatingError()
        }
    }

    open inner class CreatingCommand internal constructor(@JvmField val creating: Boolean) :
            ViewCommand<SchedulingView>("creating", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SchedulingView) {
            view.creating(creating)
        }
    }

    open inner class LoadingCommand internal constructor(@JvmField val loading: Boolean) :
            ViewCommand<SchedulingView>("loading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SchedulingView) {
            view.loading(loading)
        }
    }

    open inner class ShowErrorCommand internal constructor(@JvmField val error: Boolean) :
            ViewCommand<SchedulingView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SchedulingView) {
            view.showError(error)
        }
    }

    /**
     * Holds the list reference as given, and apply hands that same list to each view it is applied
     * to.
     */
    open inner class ShowEventsCommand internal constructor(@JvmField val weekViewEvent: List<WeekViewEvent>) :
            ViewCommand<SchedulingView>("showEvents", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SchedulingView) {
            view.showEvents(weekViewEvent)
        }
    }
}
