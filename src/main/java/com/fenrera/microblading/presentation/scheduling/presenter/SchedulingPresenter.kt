/*
 * Drives the scheduling screen by keeping the displayed year and month in a subject, forwarding it
 * to the calendar interactor, and mapping the interactor's state into week-view events for the
 * view. Both subscriptions start on first view attach. Create and edit validate the fields into an
 * EventCreation before calling the interactor.
 */
package com.fenrera.microblading.presentation.scheduling.presenter

import android.graphics.Color
import com.alamkanak.weekview.WeekViewEvent
import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.calendar.CalendarInteractor
import com.fenrera.microblading.domain.calendar.model.CalendarState
import com.fenrera.microblading.domain.calendar.model.Event
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.scheduling.model.EventCreation
import com.fenrera.microblading.presentation.scheduling.model.UIEvents
import com.fenrera.microblading.presentation.scheduling.view.SchedulingView
import com.fenrera.microblading.ui.view.utils.async
import com.fenrera.microblading.ui.view.utils.isValidEmailAddress
import com.fenrera.microblading.utils.calendar
import com.fenrera.microblading.utils.calendarMonth
import com.fenrera.microblading.utils.calendarYear
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SchedulingPresenter : BasePresenter<SchedulingView>() {
	
	@Inject
	lateinit var calendarInteractor: CalendarInteractor
	
	/**
	 * Seeded with the current year and month, so it always has a value: combineLatest can emit at
	 * once and retryLoad's value!! holds.
	 */
	private val calendarState = BehaviorSubject.createDefault(CalendarState(Date().calendarYear, Date().calendarMonth))
	
	init {
		// Injection runs at construction so calendarInteractor is set before onFirstViewAttach
		// uses it.
		Injector.inject(this)
	}
	
	/**
	 * distinct drops any state equal to one already emitted on that subscription, not only
	 * consecutive repeats.
	 */
	private val observeCalendarState: Observable<CalendarState>
		get() = calendarState.distinct()
	
	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		setTitle("Scheduling")
		viewState.loading(true)
		
		whileAlive {
			// The calendar state value is ignored and only triggers a re-emit; each interactor
			// event becomes a fixed-color WeekViewEvent.
			Observables.combineLatest(observeCalendarState, calendarInteractor.observe()) { _, state ->
				UIEvents(state.success, state.events.map {
					WeekViewEvent(it.id.toLong(), it.name, it.start.calendar, it.start.calendar.apply {
						// The end is the start plus the duration in minutes: 10:00 with 90 gives
						// 11:30.
						add(Calendar.MINUTE, it.duration)
					}).apply { color = Color.parseColor("#BA7FD6") }
				})
			}.async().subscribe {
				// Each emission clears loading and shows the events even when success is false.
				viewState.loading(false)
				viewState.showError(!it.success)
				viewState.showEvents(it.events)
			}
		}
		
		whileAlive {
			observeCalendarState.subscribe(calendarInteractor.calendarStateConsumer)
		}
	}
	
	fun onMonthChanges(newYear: Int, newMonth: Int) {
		calendarState.onNext(CalendarState(newYear, newMonth))
	}
	
	fun retryLoad() {
		viewState.loading(true)
		calendarInteractor.load(calendarState.value!!)
	}
	
	fun createEvent(
			procedure: String,
			date: Date?,
			name: String,
			phone: String,
			email: String,
			duration: Int?
	) {
		// Each flag is true when its field is invalid, and phone is not checked; a blank name
		// alone makes success false.
		val creationEvent =
				EventCreation(name.isBlank(), date == null, duration == null, procedure.isBlank(), !isValidEmailAddress(email))
		if (!creationEvent.success) {
			viewState.showFieldsError(creationEvent)
		} else {
			// The !! below hold because the check above rejects a null date or duration.
			viewState.creating(true)
			// The id is left to the Event default for new events
			calendarInteractor
					.addEvent(Event(start = date!!, duration = duration!!, name = name, email = email, phone = phone, procedure = procedure))
					.async()
					.subscribe({
						viewState.creating(false)
						viewState.eventCreated()
					}, {
						viewState.creating(false)
						viewState.creatingError()
					})
		}
	}
	
	fun onEventClick(event: WeekViewEvent) {
		// Failures are ignored and show nothing.
		calendarInteractor.getEvent(event.id).async().subscribe({ event ->
			viewState.showEvent(event)
		}, {
		})
	}
	
	fun onDeleteEvent(event: Event) {
		// Nothing runs on success; a failure reuses the creation error.
		calendarInteractor.deleteEvent(event).async().subscribe({}, { viewState.creatingError() })
	}
	
	fun editEvent(
			procedure: String,
			start: Date,
			name: String,
			phone: String,
			email: String,
			duration: Int?,
			id: Int
	) {
		// start is non-null, so dateError keeps its default false.
		val creationEvent =
				EventCreation(nameError = name.isBlank(),
						procedureError = procedure.isBlank(),
						durationError = duration == null,
						emailError = !isValidEmailAddress(email))
		if (!creationEvent.success) {
			viewState.showFieldsError(creationEvent)
		} else {
			viewState.creating(true)
			// Event is built positionally: id, start, duration, name, email, phone, procedure.
			calendarInteractor
					.editEvent(Event(id, start, duration!!, name, email, phone, procedure))
					.async()
					.subscribe({
						viewState.creating(false)
						viewState.eventCreated()
					}, {
						viewState.creating(false)
						viewState.creatingError()
					})
		}
	}
}
