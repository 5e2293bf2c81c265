/*
 * Checks that decide whether a form's submit view can be used. Each field gets a rule on its text.
 * onClickWithValidation follows live text changes to keep the view's enabled state current, and it
 * checks every field again when the view is clicked.
 */
package com.fenrera.microblading.ui.view.utils

import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable

/**
 * The whole string must match Android's email pattern, not just a part of it.
 */
fun String.isValidEmailAddress(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

@JvmName("isValidEmail")
fun isValidEmailAddress(email: String): Boolean = email.isValidEmailAddress()

val emailValidation: (String) -> Boolean = { it.isValidEmailAddress() }
/**
 * Password, phone and SMS code need only some non-blank text.
 */
val passwordValidation: (String) -> Boolean = { it.isNotBlank() }
val phoneValidation: (String) -> Boolean = { it.isNotBlank() }
val smsCodeValidation: (String) -> Boolean = { it.isNotBlank() }

@JvmName("emailValidationOf")
fun getEmailValidation() = emailValidation

@JvmName("passwordValidationOf")
fun getPasswordValidation() = passwordValidation

/**
 * A TextInputLayout is checked through its edit text. Any other view gives null.
 */
private fun View?.textField(): TextView? = when (this) {
    is TextInputLayout -> editText
    is TextView -> this
    else -> null
}

/**
 * This view is enabled only while every field's text passes its check, and a click runs action
 * only then. A field is a TextInputLayout or a text view.
 */
fun View.onClickWithValidation(vararg validations: Pair<View?, (String) -> Boolean>, action: () -> Unit) {
    // Fields with no text view are left out of the live checks. RxBinding's textChanges emits the
    // current text on subscribe, so every check has a value at once.
    val checks = validations.mapNotNull { (view, valid) ->
        view.textField()?.textChanges()?.map { valid(it.toString()) }
    }
    // At click time a field with no text view is checked as if it held an empty string.
    val allValid = { validations.all { (view, valid) -> valid(view.textField()?.text?.toString() ?: "") } }
    Observable.combineLatest(checks) { results -> results.all { it == true } }
        .subscribe { isEnabled = it }
    setOnClickListener { if (allValid()) action() }
}

/**
 * An array form for Java callers, which cannot pass a vararg of pairs with a trailing lambda.
 */
@JvmName("onClickWithValidationOf")
fun View.onClickWithValidation(validations: Array<Pair<View?, (String) -> Boolean>>, action: () -> Unit) =
    onClickWithValidation(*validations, action = action)
