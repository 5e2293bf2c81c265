/*
 * Drives the log-in screen: it inflates fragment_login, wires the email, password, log-in,
 * reset-password and sign-up controls, and forwards each user action to the injected
 * LoginPresenter. All wiring runs in onViewCreated, and every helper reaches its views through
 * view!!, so they work only while the fragment has a view. Login starts either from the keyboard
 * Done action on the password field or from the validated button click, and both routes end in
 * login().
 */
package com.fenrera.microblading.ui.fragment.login

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.fenrera.microblading.R
import com.fenrera.microblading.presentation.login.presenter.LoginPresenter
import com.fenrera.microblading.presentation.login.view.LoginView
import com.fenrera.microblading.ui.view.utils.getEmailValidation
import com.fenrera.microblading.ui.view.utils.getPasswordValidation
import com.fenrera.microblading.ui.view.utils.onClick
import com.fenrera.microblading.ui.view.utils.onClickWithValidation

import moxy.presenter.InjectPresenter

class LoginFragment : BaseLoginFragment(), LoginView {

    @InjectPresenter
    lateinit var loginPresenter: LoginPresenter
    /**
     * Evaluated lazily on first read and then kept, so it holds the views found at that moment;
     * reading it before the fragment has a view throws through view!!.
     */
    override val fields: Array<View> by lazy {
        arrayOf(view!!.findViewById(R.id.email),
                view!!.findViewById(R.id.password),
                view!!.findViewById(R.id.logIn))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val focusEmailEvents = RxView.focusChanges(this@LoginFragment.view!!.findViewById(R.id.emailEditText))
        val focusPasswordEvents = RxView.focusChanges(this@LoginFragment.view!!.findViewById(R.id.passwordEditText))
        // mergeWith subscribes to both streams at once, so focus changes of either field reach
        // clearPasswordError.
        focusEmailEvents.mergeWith(focusPasswordEvents)
                .subscribe { this@LoginFragment.clearPasswordError(it) }
        // Setting Done here makes the keyboard raise the editor action that the stream below
        // reacts to.
        this@LoginFragment.view!!.findViewById<TextInputEditText>(R.id.passwordEditText).imeOptions = EditorInfo.IME_ACTION_DONE
        // An editor action passes the filter only while the log-in button is enabled, so the
        // keyboard cannot start a login that the button would not allow.
        RxTextView.editorActions(this@LoginFragment.view!!.findViewById(R.id.passwordEditText))
                .filter { this@LoginFragment.isLogInEnabled(it) }
                .subscribe { this@LoginFragment.login() }
        // Each input layout is paired with its validator, and the trailing lambda is the action
        // tied to the button.
        this@LoginFragment.view!!.findViewById<View>(R.id.logIn).onClickWithValidation(
                Pair(this@LoginFragment.view!!.findViewById<TextInputLayout>(R.id.email), getEmailValidation()),
                Pair(this@LoginFragment.view!!.findViewById<TextInputLayout>(R.id.password), getPasswordValidation())) {
            this@LoginFragment.login()
        }

        this@LoginFragment.view!!.findViewById<View>(R.id.resetPasswordButton).onClick(true) {
            this@LoginFragment.loginPresenter.onResetPasswordClicked()
        }

        // The HTML puts a line break after the question and sets the sign-up string in bold inside
        // a font tag; Html.fromHtml turns it into styled text for the button.
        this@LoginFragment.view!!.findViewById<Button>(R.id.dontHaveAccount)
                .setText(Html.fromHtml("Don't have an account?<br>" + getString(R.string.please) + " <b><font color=0x7600AE>" + getString(R.string.sign_up) + "</font></b> "))
        this@LoginFragment.view!!.findViewById<View>(R.id.dontHaveAccount).onClick {
            this@LoginFragment.loginPresenter.onSignUpClicked()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    /**
     * Clears any error on the password layout whenever either field gains or loses focus.
     */
    private fun clearPasswordError(hasFocus: Boolean) {
        view!!.findViewById<TextInputLayout>(R.id.password).error = null
    }

    /**
     * Both strings are read when the call happens, so they reflect what is typed at that moment.
     */
    private fun login() {
        loginPresenter.attemptLogin(this@LoginFragment.view!!
                .findViewById<TextInputEditText>(R.id.emailEditText).text.toString(), view!!
                .findViewById<TextInputEditText>(R.id.passwordEditText).text.toString())
    }

    private fun isLogInEnabled(actionId: Int): Boolean {
        return view!!.findViewById<Button>(R.id.logIn).isEnabled
    }

}
