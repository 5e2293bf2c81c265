/*
 * Drives the reset-password screen: it inflates fragment_reset_password, then lets the email be
 * submitted either by the keyboard Done action or by a validated click on the reset button. Both
 * routes call resetPass, which hands the typed email to the injected ResetPasswordPresenter.
 */
package com.fenrera.microblading.ui.fragment.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.fenrera.microblading.R
import com.fenrera.microblading.presentation.login.presenter.ResetPasswordPresenter
import com.fenrera.microblading.presentation.login.view.ResetPasswordView
import com.fenrera.microblading.ui.view.utils.getEmailValidation
import com.fenrera.microblading.ui.view.utils.onClickWithValidation

import moxy.presenter.InjectPresenter

class ResetPasswordFragment : BaseLoginFragment(), ResetPasswordView {

    @InjectPresenter
    lateinit var resetPasswordPresenter: ResetPasswordPresenter
    /**
     * Lazy, so the two views are looked up on first read and kept; a read before the fragment has
     * a view throws through view!!.
     */
    override val fields: Array<View> by lazy {
        arrayOf(view!!.findViewById(R.id.resetPassword), view!!.findViewById(R.id.email))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextInputEditText>(R.id.emailEditText).imeOptions = EditorInfo.IME_ACTION_DONE
        // An editor action triggers a reset only while the reset button is enabled.
        RxTextView.editorActions(view.findViewById(R.id.emailEditText))
                .filter { this@ResetPasswordFragment.isResetEnabled(it) }
                .subscribe { this@ResetPasswordFragment.resetPass() }
        view.findViewById<View>(R.id.resetPassword).onClickWithValidation(
                Pair(view.findViewById<TextInputLayout>(R.id.email), getEmailValidation()))
        { this@ResetPasswordFragment.resetPass() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reset_password, container, false)
    }

    private fun resetPass() {
        resetPasswordPresenter
                .resetPassword(view!!.findViewById<TextInputEditText>(R.id.emailEditText).text?.toString() ?: "")
    }

    private fun isResetEnabled(actionId: Int): Boolean {
        return view!!.findViewById<Button>(R.id.resetPassword).isEnabled
    }

}
