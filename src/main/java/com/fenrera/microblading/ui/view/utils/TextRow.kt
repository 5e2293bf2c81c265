package com.fenrera.microblading.ui.view.utils

import android.content.Context
import android.view.ViewManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.ankoView

/**
 * A labelled text field of a form: a TextInputLayout holding its edit text.
 */
class TextRow(context: Context) : TextInputLayout(context) {

    init {
        // The edit text is added here, so the editText reads below never see null.
        addView(TextInputEditText(getContext()))
    }

    var inputType: Int
        get() = editText!!.inputType
        set(value) {
            editText!!.inputType = value
        }

    var text: CharSequence
        get() = editText!!.text
        set(value) {
            editText!!.setText(value)
        }
}

/**
 * Shows text in the field, null as empty, leaving it alone when it already shows that text so the
 * cursor stays and no change is reported.
 */
fun TextInputLayout.bindTo(text: String?) {
    // Null and empty count as the same text.
    if (editText?.text?.toString() != text.orEmpty()) editText?.setText(text)
}

/**
 * Theme 0 keeps the surrounding context's theme.
 */
fun ViewManager.textRow(init: TextRow.() -> Unit): TextRow = ankoView({ TextRow(it) }, 0, init)

fun ViewManager.dateRow(init: DateRow.() -> Unit): DateRow = ankoView({ DateRow(it) }, 0, init)

fun ViewManager.fieldRow(init: FieldRow.() -> Unit): FieldRow = ankoView({ FieldRow(it) }, 0, init)
