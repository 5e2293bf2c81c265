/*
 * Base class for the login screens that shows presenter errors and locks the form while a request
 * runs. startLoading hides the keyboard, moves focus to the layout with id focus and disables
 * every view in fields, and stopLoading enables them again. Subclasses must supply fields and a
 * layout with ids password and focus. startMain opens MainActivity and closes the current
 * activity.
 */
package com.fenrera.microblading.ui.fragment.login

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import com.google.android.material.textfield.TextInputLayout
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.error.FieldsError
import com.fenrera.microblading.domain.error.NoNetworkError
import com.fenrera.microblading.domain.error.UIError
import com.fenrera.microblading.presentation.common.ErrorView
import com.fenrera.microblading.presentation.common.LoadingView
import com.fenrera.microblading.ui.activity.MainActivity
import com.fenrera.microblading.ui.view.utils.hideKeyboard

import moxy.MvpFragment

import org.jetbrains.anko.startActivity

abstract class BaseLoginFragment : MvpFragment(), LoadingView, ErrorView {

    /**
     * Views that are disabled while loading and enabled again afterwards; they are read only from
     * startLoading and stopLoading.
     */
    abstract val fields: Array<View>

    // Platform fragments lack requireActivity.
    private fun requireActivity() = activity!!

    override fun showError(error: UIError) {
        // If the view or activity is already gone, a !! throws and the catch below drops the error
        // without showing anything.
        try {
            // FieldsError marks the password layout, NoNetworkError shows a toast, and any other
            // UIError shows the unique-email message.
            when (error) {
                is FieldsError -> view!!.findViewById<TextInputLayout>(R.id.password).error = getString(R.string.invalid_email_or_password)
                is NoNetworkError -> Toast.makeText(requireActivity(), R.string.network_error, Toast.LENGTH_SHORT).show()
                else -> Toast.makeText(requireActivity(), R.string.email_must_be_unique, Toast.LENGTH_SHORT).show()
            }
        }catch (ignored: NullPointerException){

        }

    }

    override fun startLoading() {
        view?.hideKeyboard()
        // Focus moves to the focus layout so it leaves the input field that is about to be
        // disabled.
        view!!.findViewById<LinearLayout>(R.id.focus).requestFocus()
        fields.forEach { it.isEnabled = false }
    }

    fun startMain() {
        requireActivity().startActivity<MainActivity>()
        // Finishing after starting MainActivity means Back from there does not return to login.
        requireActivity().finish()
    }

    override fun stopLoading() {
        fields.forEach { it.isEnabled = true }
    }
}
