/*
 * Runs a three-stage sign-up screen with one form visible at a time: email, password and phone; an
 * SMS code; and phone re-entry for resending the code. Input is read from the views and passed to
 * SignupPresenter, which answers through the SignupView calls showPhoneConfirm, showPhoneReinput
 * and showError to switch forms or report errors. The phone typed at sign-up is copied into the
 * re-entry field, so a resend uses it unless the user changes it.
 */
package com.fenrera.microblading.ui.fragment.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.editorActions
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.error.FieldsError
import com.fenrera.microblading.domain.error.SMSCodeError
import com.fenrera.microblading.domain.error.UIError
import com.fenrera.microblading.presentation.login.presenter.SignupPresenter
import com.fenrera.microblading.presentation.login.view.SignupView
import com.fenrera.microblading.ui.view.utils.emailValidation
import com.fenrera.microblading.ui.view.utils.onClick
import com.fenrera.microblading.ui.view.utils.onClickWithValidation
import com.fenrera.microblading.ui.view.utils.passwordValidation
import com.fenrera.microblading.ui.view.utils.phoneValidation
import com.fenrera.microblading.ui.view.utils.smsCodeValidation
import moxy.presenter.InjectPresenter

class SignupFragment : BaseLoginFragment(), SignupView {

    /**
     * Moxy fills this through SignupFragment$$PresentersBinder, which builds a SignupPresenter and
     * assigns it here; signup, confirmSms and resendSms all call it.
     */
    @InjectPresenter
    lateinit var signupPresenter: SignupPresenter

    /**
     * This dereferences view, so first access must come after onCreateView; the array is built
     * once and then reused.
     */
    override val fields: Array<View> by lazy {
        arrayOf(view!!.findViewById<View>(R.id.email),
                view!!.findViewById<View>(R.id.password),
                view!!.findViewById<View>(R.id.signUp))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Clears only the email error, on a focus change of either field.
        view.findViewById<View>(R.id.emailEditText).focusChanges()
                .mergeWith(view.findViewById<View>(R.id.passwordEditText).focusChanges())
                .subscribe({ view.findViewById<TextInputLayout>(R.id.email).error = null })

        // The keyboard "done" action submits the form while the sign-up button is enabled
        view.findViewById<TextInputEditText>(R.id.phoneEditText).apply { imeOptions = EditorInfo.IME_ACTION_DONE }
                .editorActions()
                .filter { view.findViewById<Button>(R.id.signUp).isEnabled }
                .subscribe({ _ -> signup() })

        view.findViewById<Button>(R.id.signUp).setOnClickListener { signup() }

        // Pairs each layout with its validation rule for onClickWithValidation, which is given
        // signup as the action.
        view.findViewById<View>(R.id.signUp).onClickWithValidation(
                view.findViewById<View>(R.id.email) to emailValidation,
                view.findViewById<View>(R.id.password) to passwordValidation,
                view.findViewById<View>(R.id.phone) to phoneValidation)
        {
            signup()
        }

        view.findViewById<View>(R.id.activateSms).onClickWithValidation(
                view.findViewById<View>(R.id.smsCode) to smsCodeValidation)
        {
            confirmSms()
        }

        view.findViewById<View>(R.id.resendSMS).onClick { resendSms() }

        // This button only switches to the phone re-entry form; the SMS is sent later from
        // resendSMS through resendSms.
        view.findViewById<View>(R.id.resendSmsBtn).onClick {
            showPhoneReinput()
        }
    }

    /**
     * A FieldsError shows its message in a long toast, a wrong SMS code marks the code field with
     * a fixed string, and any other error goes to the base fragment.
     */
    override fun showError(error: UIError) {
        if (error is FieldsError) {
            Toast.makeText(activity, error.msg, Toast.LENGTH_LONG).show()
        } else if (error is SMSCodeError) {
            // The error is set on the inner EditText, not on the TextInputLayout.
            view!!.findViewById<TextInputLayout>(R.id.smsCode).editText?.error = getString(R.string.error_sms_code_wrong)
        } else {
            super.showError(error)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(R.layout.fragment_signup, group, false)
    }

    /**
     * Only the SMS code form stays visible; showPhoneReinput does the same for the re-entry form.
     */
    override fun showPhoneConfirm() {
        view!!.findViewById<LinearLayout>(R.id.smsInputForm).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.signUpForm).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.phoneReInputForm).visibility = View.GONE
    }

    override fun showPhoneReinput() {
        view!!.findViewById<LinearLayout>(R.id.phoneReInputForm).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.smsInputForm).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.signUpForm).visibility = View.GONE
    }

    fun signup() {
        // Copies the sign-up phone into the re-entry field, so resendSms sends this number unless
        // the user edits it.
        view!!.findViewById<TextInputLayout>(R.id.phoneReinputTI).editText?.setText(view!!.findViewById<TextInputEditText>(R.id.phoneEditText).text)
        // Null text becomes an empty string, here and for each field read below.
        val email = view!!.findViewById<TextInputEditText>(R.id.emailEditText).text?.toString() ?: ""
        val password = view!!.findViewById<TextInputEditText>(R.id.passwordEditText).text?.toString() ?: ""
        // The country code carries its leading plus and is passed apart from the phone number.
        val countryCode: String = view!!.findViewById<CountryCodePicker>(R.id.ccp_code_picker).selectedCountryCodeWithPlus
        val phone = view!!.findViewById<TextInputEditText>(R.id.phoneEditText).text?.toString() ?: ""
        signupPresenter.signUp(email, password, countryCode, phone)
    }

    fun confirmSms() {
        val code = view!!.findViewById<TextInputEditText>(R.id.smsCodeEditText).text?.toString() ?: ""
        signupPresenter.confirmCode(code)
    }

    fun resendSms() {
        // Reads the re-entry field that signup filled; unlike signUp, no country code is passed.
        val phone = view!!.findViewById<TextInputLayout>(R.id.phoneReinputTI).editText?.text?.toString() ?: ""
        signupPresenter.resendSms(phone)
    }
}
