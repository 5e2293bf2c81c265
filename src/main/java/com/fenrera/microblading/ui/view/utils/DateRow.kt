/*
 * Shows a date in a read-only text field. Tapping the field opens a date picker seeded with the
 * current value. The picked day is assigned to date, whose setter reformats the text and notifies
 * listener.
 */
package com.fenrera.microblading.ui.view.utils

import android.app.DatePickerDialog
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.fenrera.microblading.R
import com.fenrera.microblading.utils.getCalendarDate
import com.fenrera.microblading.utils.getCalendarMonth
import com.fenrera.microblading.utils.getCalendarYear
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.jetbrains.anko.editText

class DateRow @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TextInputLayout(context, attributeSet, defStyleAttr) {

    lateinit var dateEditText: EditText

    companion object {
        private val formatter = SimpleDateFormat("dd MMMM yyyy")
    }

    init {
        UI {
            setHint(context.getString(R.string.date))

            dateEditText = editText {
                // TYPE_NULL, together with the unfocusable field, keeps the keyboard away so a tap
                // reaches the click listener and opens the picker.
                inputType = InputType.TYPE_NULL
                isSingleLine = true
            }

            isFocusable = false
            isClickable = true

            dateEditText.apply {
                isFocusable = false
                isClickable = true

                setOnClickListener {
                    DatePickerDialog(ctx, { _, y, m, d ->
                        val calendar = Calendar.getInstance()
                        // Calendar and the picker both count months from zero, so m passes
                        // straight through; the time of day stays at the moment of picking.
                        calendar.set(y, m, d)
                        date = calendar.time
                    }, date.getCalendarYear(), date.getCalendarMonth(), date.getCalendarDate()).show()
                }
            }
        }
    }

    var listener: ((Date) -> Unit)? = null
    /**
     * The initializer bypasses the setter, so the field stays blank and listener is not called
     * until the first assignment. The init block runs before this line, but its click handler
     * reads date only when tapped, after construction.
     */
    var date: Date = Date()
        set(value) {
            field = value
            dateEditText.setText(formatter.format(field))
            listener?.invoke(field)
        }
}
