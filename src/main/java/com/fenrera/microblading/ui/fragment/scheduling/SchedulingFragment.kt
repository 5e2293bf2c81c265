/*
 * Shows a week calendar of appointments and a form for creating, viewing, editing and deleting
 * one. User actions go to SchedulingPresenter, and its callbacks update the screen. The presenter
 * pushes events through showEvents into a list that the WeekView month listener filters per month.
 * One layout, add_event_dialog, serves both flows: the FAB opens it blank for createEvent, while
 * showEvent opens it read-only with an Edit button that unlocks it for editEvent. On tablets the
 * form sits in a PopupWindow over a dimmed window, on phones in an AlertDialog. The field getters
 * look views up in whichever of the two is open, so they return null once it closes.
 */
package com.fenrera.microblading.ui.fragment.scheduling

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionManager
import com.alamkanak.weekview.WeekView
import com.alamkanak.weekview.WeekViewEvent
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.calendar.model.Event
import com.fenrera.microblading.presentation.scheduling.model.EventCreation
import com.fenrera.microblading.presentation.scheduling.presenter.SchedulingPresenter
import com.fenrera.microblading.presentation.scheduling.view.SchedulingView
import com.fenrera.microblading.ui.view.utils.enabling
import com.fenrera.microblading.ui.view.utils.gone
import com.fenrera.microblading.ui.view.utils.visible
import com.fenrera.microblading.utils.getCalendarDate
import com.fenrera.microblading.utils.getCalendarHour
import com.fenrera.microblading.utils.getCalendarMinute
import com.fenrera.microblading.utils.getCalendarMonth
import com.fenrera.microblading.utils.getCalendarYear
import com.fenrera.microblading.utils.getMonth
import com.fenrera.microblading.utils.isTablet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import moxy.MvpFragment
import moxy.presenter.InjectPresenter
import org.jetbrains.anko.alert
import org.jetbrains.anko.dip
import org.jetbrains.anko.selector
import org.jetbrains.anko.wrapContent

class SchedulingFragment : MvpFragment(), SchedulingView {

    /**
     * Phone form container, set when the form is shown; a non-null value is how the FAB handler
     * tells that a form is open.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Tablet form container, cleared by its own dismiss listener so the FAB and the field getters
     * see it as closed.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Last error snackbar, kept so loading and showError(false) can take it down; it is indefinite
     * and would otherwise stay.
     */
    private var snackbar: Snackbar? = null

    @InjectPresenter
    lateinit var schedulingPresenter: SchedulingPresenter
    /**
     * Every event the presenter last delivered, across all months; the month listener picks the
     * slice WeekView asks for.
     */
    private val events = mutableListOf<WeekViewEvent>()

    /**
     * Opens the form for an existing event read-only: the fields are filled and locked at the end,
     * after the container exists. Delete asks for confirmation, and Edit unlocks the fields and
     * wires the pickers and Save.
     */
    override fun showEvent(event: Event) {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.add_event_dialog, null)
        dialogView.findViewById<View>(R.id.closeDialog).apply {
            setOnClickListener {
                popupWindow?.dismiss()
                alertDialog?.dismiss()
            }
        }

        // Save stays hidden until Edit is pressed, so a viewed event cannot be resubmitted
        // unchanged by accident.
        val saveButton = dialogView.findViewById<View>(R.id.saveButton)
        saveButton.gone()
        dialogView.findViewById<View>(R.id.deleteButton).apply {
            setOnClickListener {
                // The presenter is told to delete only from the positive button; Cancel just
                // closes the alert.
                activity.alert(R.string.are_you_sure) {
                    title = "Delete ${event.procedure ?: ""}"
                    negativeButton("Cancel") {

                    }
                    positiveButton("Delete") {
                        it.dismiss()
                        schedulingPresenter.onDeleteEvent(event)
                    }
                    show()
                }
            }
        }
        val editButton = dialogView.findViewById<View>(R.id.editButton)
        editButton.visible()
        // Edit hides itself with a transition on its parent, then makes the text fields focusable
        // so the keyboard can reach them.
        editButton.setOnClickListener {
            val viewGroup = (it.parent as ViewGroup)
            TransitionManager.beginDelayedTransition(viewGroup)
            it.gone()
            getNameEditText()?.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                isClickable = true
            }
            getProcedureEditText()?.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                isClickable = true
            }
            getEmailEditText()?.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                isClickable = true
            }
            getPhoneEditText()?.apply {
                setText(event.phone)
                isFocusable = true
                isFocusableInTouchMode = true
                isClickable = true
            }
            // The working start time for the edit, seeded from the event and changed by the
            // pickers. For example, a 10:30 event on 5 March with 12 April picked becomes 12 April
            // 10:30, because only the date fields are replaced.
            var creationDate = event.start
            // The label and the edit text both open the same date picker. DatePickerDialog reports
            // the month zero-based, which matches Calendar.set, so it is passed straight through.
            dialogView.findViewById<View>(R.id.datePickerTextView).setOnClickListener { click ->
                DatePickerDialog(dialogView.context,
                        { _, year, month, day ->
                            val calendar = Calendar.getInstance()
                            calendar.time = creationDate
                            calendar.set(year, month, day)
                            creationDate = calendar.time
                            getTimeEditText()?.setText(timeFormat.format(creationDate))
                            getDateEditText()?.setText(dateFormat.format(creationDate))
                        },
                        creationDate.getCalendarYear(),
                        creationDate.getCalendarMonth(),
                        creationDate.getCalendarDate()).show()
            }

            dialogView.findViewById<View>(R.id.datePickerEditText).setOnClickListener {
                DatePickerDialog(dialogView.context,
                        { _, year, month, day ->
                            val calendar = Calendar.getInstance()
                            calendar.time = creationDate
                            calendar.set(year, month, day)
                            creationDate = calendar.time
                            getTimeEditText()?.setText(timeFormat.format(creationDate))
                            getDateEditText()?.setText(dateFormat.format(creationDate))
                        },
                        creationDate.getCalendarYear(),
                        creationDate.getCalendarMonth(),
                        creationDate.getCalendarDate()).show()
            }
            dialogView.findViewById<View>(R.id.durationTextView).setOnClickListener {
                // Labels are offered in map order, from 0:15 up in 15-minute steps; the chosen
                // label is later mapped back to minutes through minutesItems.
                val items = minutesItems.keys.toList()
                activity.selector("Duration", items) { _, i ->
                    getDurationEditText()?.setText(items[i])
                }
            }
            // Opens a 24-hour picker (the last argument is true). Only hour and minute change, so
            // the picked date survives, and both fields are refreshed.
            dialogView.findViewById<View>(R.id.timePickerTextView).setOnClickListener { click ->
                TimePickerDialog(dialogView.context,
                        { timePicker, hour, minute ->
                            val calendar = Calendar.getInstance()
                            calendar.time = creationDate
                            calendar.set(Calendar.HOUR_OF_DAY, hour)
                            calendar.set(Calendar.MINUTE, minute)
                            creationDate = calendar.time
                            getDateEditText()?.setText(dateFormat.format(creationDate))
                            getTimeEditText()?.setText(timeFormat.format(creationDate))

                        },
                        creationDate.getCalendarHour(),
                        creationDate.getCalendarMinute(), true).show()
            }
            dialogView.findViewById<View>(R.id.timePickerEditText).setOnClickListener {
                TimePickerDialog(dialogView.context,
                        { timePicker, hour, minute ->
                            val calendar = Calendar.getInstance()
                            calendar.time = creationDate
                            calendar.set(Calendar.HOUR_OF_DAY, hour)
                            calendar.set(Calendar.MINUTE, minute)
                            creationDate = calendar.time
                            getDateEditText()?.setText(dateFormat.format(creationDate))
                            getTimeEditText()?.setText(timeFormat.format(creationDate))
                        },
                        creationDate.getCalendarHour(),
                        creationDate.getCalendarMinute(), true).show()
            }

            saveButton.visible()
            // Sends the edited values with the original event id. The duration is null when the
            // field text is not one of the minutesItems labels.
            saveButton.setOnClickListener {
                val procedure = getProcedureEditText()?.text.toString()
                val name = getNameEditText()?.text.toString()
                val phone = getPhoneEditText()?.text.toString()
                val email = getEmailEditText()?.text.toString()
                val duration = minutesItems[getDurationEditText()?.text.toString()]
                schedulingPresenter.editEvent(procedure, creationDate, name, phone, email, duration, event.id)
            }

        }
        // Phones replace any open dialog with a fresh one. The dismiss listener, which runs later,
        // clears the reference only while it still names its own dialog.
        if (!isTablet()) {
            alertDialog?.dismiss()
            alertDialog = null
            val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
            builder.setView(dialogView)
            builder.setOnDismissListener {
                if (alertDialog === it) alertDialog = null
            }
            alertDialog = builder.show()
        } else {
            // On tablets, a call while a popup is open only closes that popup and shows nothing
            // new; the getters below then find no views and skip.
            if (popupWindow != null) {
                popupWindow?.dismiss()
                popupWindow = null
            } else {
                // Dims the whole window behind the popup; the dismiss listener removes the dim
                // again.
                TransitionManager.beginDelayedTransition(rootView)
                val width = dip(400)
                // The popup is 400 dp wide and focusable, so its edit texts can take input and a
                // touch outside closes it.
                val popup = PopupWindow(dialogView, width, wrapContent, true)
                popup.isOutsideTouchable = true
                popup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                popup.setOnDismissListener {
                    popupWindow = null
                    clearDim(rootView)
                }
                popup.elevation = dip(4).toFloat()
                popup.isFocusable = true
                popup.isClippingEnabled = true
                applyDim(rootView, 0.5f)
                // Centred over the fragment's view, not anchored to the tapped event.
                popup.showAtLocation(view, Gravity.CENTER, 0, 0)
                popupWindow = popup
            }
        }
        // Filling happens only now because the getters find the views through alertDialog or
        // popupWindow, which are set just above. The fields are locked until Edit unlocks them.
        getNameEditText()?.apply {
            setText(event.name)
            isFocusable = false
            isFocusableInTouchMode = false
            isClickable = false
        }
        getProcedureEditText()?.apply {
            setText(event.procedure)
            isFocusable = false
            isFocusableInTouchMode = false
            isClickable = false
        }
        getEmailEditText()?.apply {
            setText(event.email)
            isFocusable = false
            isFocusableInTouchMode = false
            isClickable = false
        }
        getDurationEditText()?.apply {
            setText(formatMinutes(event.duration))
            isFocusable = false
            isFocusableInTouchMode = false
            isClickable = false
        }
        getPhoneEditText()?.apply {
            setText(event.phone)
            isFocusable = false
            isFocusableInTouchMode = false
            isClickable = false
        }
        // Date and time are shown from the event start with the shared 12-hour and long-date
        // formats.
        getTimeEditText()?.setText(timeFormat.format(event.start))
        getDateEditText()?.setText(dateFormat.format(event.start))
    }

    /**
     * Reports a failed create or edit as a toast, leaving the form open for another try.
     */
    override fun creatingError() {
        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Closes whichever form is open and confirms success; the dismiss listeners then clear the
     * references.
     */
    override fun eventCreated() {
        popupWindow?.dismiss()
        alertDialog?.dismiss()
        Toast.makeText(activity, R.string.success, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each getter below resolves its field in the popup on tablets and in the dialog on phones. It
     * returns null if that container is closed or the view is not an EditText.
     */
    private fun getNameEditText(): EditText? {
        return (if (isTablet()) {
            popupWindow?.contentView?.findViewById<View>(R.id.nameEditText)
        } else {
            alertDialog?.findViewById<View>(R.id.nameEditText)
        }) as? EditText
    }

    private fun getProcedureEditText(): EditText? {
        return (if (isTablet()) {
            popupWindow?.contentView?.findViewById<View>(R.id.procedureEditText)
        } else {
            alertDialog?.findViewById<View>(R.id.procedureEditText)
        }) as? EditText
    }

    private fun getPhoneEditText(): EditText? {
        return (if (isTablet()) {
            popupWindow?.contentView?.findViewById<View>(R.id.phoneEditText)
        } else {
            alertDialog?.findViewById<View>(R.id.phoneEditText)
        }) as? EditText
    }

    private fun getEmailEditText(): EditText? {
        return (if (isTablet()) {
            popupWindow?.contentView?.findViewById<View>(R.id.emailEditText)
        } else {
            alertDialog?.findViewById<View>(R.id.emailEditText)
        }) as? EditText
    }

    /**
     * The duration, date and time getters use the ids of the TextView-named labels that the
     * pickers write into.
     */
    private fun getDurationEditText(): EditText? {
        return (if (isTablet()) {
            popupWindow?.contentView?.findViewById<View>(R.id.durationTextView)
        } else {
            alertDialog?.findViewById<View>(R.id.durationTextView)
        }) as? EditText
    }

    private fun getDateEditText(): EditText? {
        return (if (isTablet()) {
            popupWindow?.contentView?.findViewById<View>(R.id.datePickerTextView)
        } else {
            alertDialog?.findViewById<View>(R.id.datePickerTextView)
        }) as? EditText
    }

    private fun getTimeEditText(): EditText? {
        return (if (isTablet()) {
            popupWindow?.contentView?.findViewById<View>(R.id.timePickerTextView)
        } else {
            alertDialog?.findViewById<View>(R.id.timePickerTextView)
        }) as? EditText
    }

    /**
     * Marks only the flagged fields, and errors set earlier are not cleared here. The time field
     * has no flag.
     */
    override fun showFieldsError(eventCreate: EventCreation) {
        if (eventCreate.procedureError) {
            getProcedureEditText()?.error = getString(R.string.this_field_is_required)
        }
        if (eventCreate.emailError) {
            getEmailEditText()?.error = getString(R.string.invalid_email)
        }
        if (eventCreate.durationError) {
            getDurationEditText()?.error = getString(R.string.this_field_is_required)
        }
        if (eventCreate.dateError) {
            getDateEditText()?.error = getString(R.string.this_field_is_required)
        }
        if (eventCreate.nameError) {
            getNameEditText()?.error = getString(R.string.this_field_is_required)
        }
    }

    /**
     * Passes the negated creating flag to the enabling helper for each open field; the email field
     * is not in this list.
     */
    override fun creating(creating: Boolean) {
        arrayOf<EditText?>(
                getProcedureEditText(),
                getNameEditText(),
                getDateEditText(),
                getTimeEditText(),
                getDurationEditText(),
                getPhoneEditText()
        ).forEach {
            it?.let { it.enabling { !creating } }
        }
    }

    /**
     * Any pending error snackbar goes away when a new load state arrives. The `!!` throws if the
     * fragment view or the refresh layout is missing.
     */
    override fun loading(loading: Boolean) {
        snackbar?.dismiss()
        view?.findViewById<SwipeRefreshLayout>(R.id.progressBar)!!.isRefreshing = loading
    }

    /**
     * The error snackbar offers Retry, which asks the presenter to load again; with no view no
     * snackbar is made.
     */
    override fun showError(show: Boolean) {
        if (show) {
            snackbar = view?.let { view ->
                Snackbar.make(view, R.string.network_error, Snackbar.LENGTH_INDEFINITE).apply {
                    setAction(R.string.retry) {
                        schedulingPresenter.retryLoad()
                    }
                    show()
                }
            }
        } else {
            snackbar?.dismiss()
        }
    }

    /**
     * Replaces the stored list, then makes WeekView ask the month listener again, which filters
     * the new list.
     */
    override fun showEvents(weekViewEvent: List<WeekViewEvent>) {
        events.clear()
        events.addAll(weekViewEvent)
        view!!.findViewById<WeekView>(R.id.weekView).notifyDatasetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_scheduling, container, false)
    }

    /**
     * Connects the calendar, pull-to-refresh and FAB to the presenter, then scrolls the calendar
     * to today.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view!!.findViewById<WeekView>(R.id.weekView).apply {
            setOnEventClickListener { event, _ ->
                schedulingPresenter.onEventClick(event)
            }
            // Reports the month to the presenter and returns, as the lambda's last expression, the
            // stored events that touch that month.
            setMonthChangeListener { newYear, newMonth ->
                schedulingPresenter.onMonthChanges(newYear, newMonth)
                events.filter {
                    it.matches(newYear, newMonth)
                }
            }
        }

        // Pull-to-refresh reloads through the presenter, and loading later turns the spinner off.
        view.findViewById<SwipeRefreshLayout>(R.id.progressBar).apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                schedulingPresenter.retryLoad()
            }
        }
        // Toggles the new-event form: opens it when none is shown, otherwise closes the open one
        view.findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { _ ->
            var creationDate: Date? = null
            if (popupWindow == null && alertDialog == null) {
                TransitionManager.beginDelayedTransition(rootView)
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.add_event_dialog, null)
                dialogView.findViewById<View>(R.id.deleteButton).gone()
                dialogView.findViewById<View>(R.id.editButton).gone()
                val textInputEditText = dialogView.findViewById<View>(R.id.datePickerTextView)
                dialogView.findViewById<View>(R.id.closeDialog).apply {
                    setOnClickListener {
                        popupWindow?.dismiss()
                        alertDialog?.dismiss()
                    }
                }
                // Values are read from the form when Save is tapped, so later picker changes are
                // included.
                dialogView.findViewById<View>(R.id.saveButton).setOnClickListener {
                    val procedure = getProcedureEditText()?.text.toString()
                    val name = getNameEditText()?.text.toString()
                    val phone = getPhoneEditText()?.text.toString()
                    val email = getEmailEditText()?.text.toString()
                    val duration = minutesItems[getDurationEditText()?.text.toString()]
                    schedulingPresenter.createEvent(procedure, creationDate, name, phone, email, duration)
                }

                // The first picker opened starts from the current moment; later ones start from
                // the value already picked.
                textInputEditText.setOnClickListener { click ->
                    if (creationDate == null) {
                        creationDate = Date()
                    }
                    DatePickerDialog(dialogView.context,
                            { _, year, month, day ->
                                val calendar = Calendar.getInstance()
                                calendar.time = creationDate
                                calendar.set(year, month, day)
                                creationDate = calendar.time
                                getTimeEditText()?.setText(timeFormat.format(creationDate))
                                getDateEditText()?.setText(dateFormat.format(creationDate))
                            },
                            creationDate!!.getCalendarYear(),
                            creationDate!!.getCalendarMonth(),
                            creationDate!!.getCalendarDate()).show()
                }

                dialogView.findViewById<View>(R.id.datePickerEditText).setOnClickListener {
                    if (creationDate == null) {
                        creationDate = Date()
                    }
                    DatePickerDialog(dialogView.context,
                            { _, year, month, day ->
                                val calendar = Calendar.getInstance().apply {
                                    time = creationDate
                                }
                                calendar.set(year, month, day)
                                creationDate = calendar.time
                                getTimeEditText()?.setText(timeFormat.format(creationDate))
                                getDateEditText()?.setText(dateFormat.format(creationDate))
                            },
                            creationDate!!.getCalendarYear(),
                            creationDate!!.getCalendarMonth(),
                            creationDate!!.getCalendarDate()).show()
                }


                dialogView.findViewById<View>(R.id.durationTextView).setOnClickListener {
                    val items = minutesItems.keys.toList()
                    activity.selector("Duration", items) { _, i ->
                        getDurationEditText()?.setText(items[i])
                    }
                }

                dialogView.findViewById<View>(R.id.timePickerTextView).setOnClickListener { click ->
                    if (creationDate == null) {
                        creationDate = Date()
                    }
                    TimePickerDialog(dialogView.context,
                            { _, hour, minute ->
                                val calendar = Calendar.getInstance().apply {
                                    time = creationDate
                                }
                                calendar.set(Calendar.HOUR_OF_DAY, hour)
                                calendar.set(Calendar.MINUTE, minute)
                                creationDate = calendar.time
                                getDateEditText()?.setText(dateFormat.format(creationDate))
                                getTimeEditText()?.setText(timeFormat.format(creationDate))
                            },
                            creationDate!!.getCalendarHour(),
                            creationDate!!.getCalendarMinute(), true).show()

                }
                dialogView.findViewById<View>(R.id.timePickerEditText).setOnClickListener {
                    if (creationDate == null) {
                        creationDate = Date()
                    }
                    TimePickerDialog(dialogView.context,
                            { _, hour, minute ->
                                val calendar = Calendar.getInstance()
                                calendar.time = creationDate
                                calendar.set(Calendar.HOUR_OF_DAY, hour)
                                calendar.set(Calendar.MINUTE, minute)
                                creationDate = calendar.time
                                getDateEditText()?.setText(dateFormat.format(creationDate))
                                getTimeEditText()?.setText(timeFormat.format(creationDate))
                            },
                            creationDate!!.getCalendarHour(),
                            creationDate!!.getCalendarMinute(), true).show()

                }

                // Same container setup as in showEvent, without the transition; the phone dialog
                // clears alertDialog when it is dismissed.
                if (isTablet()) {
                    val width = dip(400)
                    val popup = PopupWindow(dialogView, width, wrapContent, true)
                    popup.isOutsideTouchable = true
                    popup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    popup.setOnDismissListener {
                        popupWindow = null
                        clearDim(rootView)
                    }
                    popup.elevation = dip(4).toFloat()
                    popup.isFocusable = true
                    popup.isClippingEnabled = true
                    applyDim(rootView, 0.5f)
                    popup.showAtLocation(view, Gravity.CENTER, 0, 0)
                    popupWindow = popup
                } else {
                    val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
                    builder.setView(dialogView)
                    builder.setOnDismissListener {
                        if (alertDialog === it) alertDialog = null
                    }
                    alertDialog = builder.show()
                }
            } else {
                // Closes any open form, and both references are nulled at once rather than left
                // for the dismiss listeners.
                popupWindow?.dismiss()
                alertDialog?.dismiss()
                alertDialog = null
                popupWindow = null
            }
        }
        // Scrolls the day columns to 08:00 and the calendar to today.
        view.findViewById<WeekView>(R.id.weekView).apply {
            goToHour(8.0)
            goToDate(Calendar.getInstance())
        }
    }

    /**
     * True when the start or the end falls in the given year and month; newMonth is one-based,
     * hence the minus one. An event running from 31 March to 1 April matches both March and April.
     */
    fun WeekViewEvent.matches(newYear: Int, newMonth: Int) = startTime.get(Calendar.YEAR) == newYear && startTime.getMonth() == newMonth - 1 ||
            endTime.get(Calendar.YEAR) == newYear && endTime.getMonth() == newMonth - 1

    /**
     * Top view of the activity window, used for the dim overlay and the transitions; resolved on
     * first use, when the activity exists.
     */
    val rootView: ViewGroup by lazy {
        activity.window.decorView.rootView as ViewGroup
    }

    /**
     * The drawable is sized to the parent's current size, and the alpha is the amount times 255,
     * truncated: 0.5 gives 127.
     */
    fun applyDim(parent: ViewGroup, dimAmount: Float) {
        val dim = ColorDrawable(Color.BLACK)
        dim.setBounds(0, 0, parent.width, parent.height)
        dim.alpha = (255 * dimAmount).toInt()
        parent.overlay.add(dim)
    }

    /**
     * Removes every drawable on the overlay, not only the one applyDim added.
     */
    fun clearDim(parent: ViewGroup) {
        parent.overlay.clear()
    }

    /**
     * Long-date format for the date field, for example 05 March 2024, using the default locale.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy")

    /**
     * 12-hour time with an AM/PM marker.
     */
    private val timeFormat = SimpleDateFormat("hh:mm a")

    // Duration choices in 15-minute steps, keyed by their "h:mm" label
    private val minutesItems = (0..24 * 59 step 15).drop(1).associate { formatMinutes(it) to it }

    /**
     * Formats minutes as hours, then zero-padded minutes: 90 becomes 1:30 and 1410 becomes 23:30,
     * the longest choice in minutesItems.
     */
    fun formatMinutes(it: Int) = "${it / 60}:${String.format("%02d", (it % 60))}"

}
