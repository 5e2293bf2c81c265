/*
 * Shows a non-cancelable dialog where the user types a confirmation code and passes that code to
 * the host activity. onAttach casts the host to ConfirmationDialogListener. onCreateDialog then
 * inflates the layout, keeps the input field and send button, and wires both the button and the
 * keyboard Done action to that listener. The host answers by calling wrongCode or
 * activateSendButton, and both need onCreateDialog to have run first.
 */
package com.fenrera.microblading.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import com.fenrera.microblading.R
import com.fenrera.microblading.ui.view.utils.onClick

class ConfirmPhoneDialog : DialogFragment() {

    /**
     * Implemented by the host activity, which receives the dialog itself along with the typed
     * text; the text may be empty.
     */
    interface ConfirmationDialogListener {
        fun onInputCode(dialog: DialogFragment, code: String)
    }


    lateinit var input: EditText

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateDialog, so the click
     * handlers below can use it.
     */
    private lateinit var mListener: ConfirmationDialogListener

    lateinit var sendButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.dialog_phone_validation, container, true)
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(activity)
        val inflater = activity!!.layoutInflater
        val view = inflater.inflate(R.layout.dialog_phone_validation, null)
        builder.setView(view)

        input = view.findViewById(R.id.input)
        sendButton = view.findViewById(R.id.send_button)

        setLabel(view.findViewById(R.id.message))

        sendButton.onClick {
            mListener.onInputCode(this, input.text.toString())
        }

        // Only the Done action forwards the text, but the listener returns true for every action,
        // so each editor event is consumed here.
        input.setOnEditorActionListener(TextView.OnEditorActionListener label@{ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mListener.onInputCode(this@ConfirmPhoneDialog, v.text.toString())
                return@label true
            }
            return@label true
        })

        // Back presses and outside taps do not close the dialog, so it stays open until it is
        // dismissed in code.
        isCancelable = false

        return builder.create()
    }

    fun setLabel(view: TextView) {

    }

    // Override the Fragment.onAttach() method to instantiate the ConfirmationDialogListener
    override fun onAttach(activity: Activity) {
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the ConfirmationDialogListener so we can send events to the host
            mListener = activity as ConfirmationDialogListener
        } catch (e: ClassCastException) {
            // The activity doesn't implement the interface, throw exception
            throw ClassCastException((activity.toString() + "must implement ConfirmationDialogListener"))
        }
        super.onAttach(activity)

    }

    /**
     * Clears the typed code and shows a long snackbar anchored on the input; it throws if called
     * before onCreateDialog has set input.
     */
    fun wrongCode() {
        input.text.clear()
        Snackbar.make(input, "wrong code", Snackbar.LENGTH_LONG).show()
    }

    fun activateSendButton() {
        sendButton.isEnabled = true
    }
}
