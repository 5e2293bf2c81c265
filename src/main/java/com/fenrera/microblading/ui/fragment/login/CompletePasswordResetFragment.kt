/*
 * Screen where the user types a new password twice and sends it to the presenter. The apply button
 * runs one check per field before it calls completeReset. The Done key on the confirm field
 * triggers the same button. While a request runs, the base class disables the three views in
 * fields.
 */
package com.fenrera.microblading.ui.fragment.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button

import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding2.widget.editorActions
import com.fenrera.microblading.R
import com.fenrera.microblading.presentation.login.presenter.CompletePasswordResetPresenter
import com.fenrera.microblading.presentation.login.view.CompletePasswordResetView
import com.fenrera.microblading.ui.view.utils.onClickWithValidation
import com.fenrera.microblading.ui.view.utils.passwordValidation

import moxy.presenter.InjectPresenter

class CompletePasswordResetFragment : BaseLoginFragment(), CompletePasswordResetView {

    /**
     * Lazy, so the lookups run on the first startLoading or stopLoading call, after the view
     * exists; the found views are then kept for later calls.
     */
    override val fields: Array<View> by lazy {
        arrayOf(
                view?.findViewById<View>(R.id.password)!!,
                view?.findViewById<View>(R.id.confirmPassword)!!,
                view?.findViewById<View>(R.id.apply)!!
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The onViewCreated parameter shadows the property here, hence this.view.
        this.view!!.findViewById<TextInputEditText>(R.id.confirmPasswordEditText).apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // The Done action presses the apply button while it is enabled, so it runs the same checks
            // and cannot start a second reset during loading.
            editorActions().filter { this@CompletePasswordResetFragment.view!!.findViewById<Button>(R.id.apply).isEnabled }.subscribe { this@CompletePasswordResetFragment.view!!.findViewById<Button>(R.id.apply).performClick() }
        }
        // Apply gets each field paired with a check: password uses passwordValidation, and confirm
        // passes only when its text equals passwordEditText exactly, so "abc1" against "abc1 "
        // fails.
        view?.findViewById<View>(R.id.apply)!!.onClickWithValidation(
                arrayOf(
                        view?.findViewById<View>(R.id.password) to passwordValidation,
                        view?.findViewById<View>(R.id.confirmPassword) to { text: String -> text == this@CompletePasswordResetFragment.view!!.findViewById<TextInputEditText>(R.id.passwordEditText).text.toString() }
                )) {
            // Passed as the action to onClickWithValidation together with the checks above.
            completeReset()
        }
    }

    /**
     * Set by the presenter binder's bind before the presenter is used.
     */
    @InjectPresenter
    lateinit var completePasswordResetPresenter: CompletePasswordResetPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.fragment_complete_password_reset, container, false)
    }

    /**
     * Only the first field's text is sent; the confirm text is used only for the match check.
     */
    private fun completeReset() = completePasswordResetPresenter.resetPassword(view!!.findViewById<TextInputEditText>(R.id.passwordEditText).text.toString())
}
