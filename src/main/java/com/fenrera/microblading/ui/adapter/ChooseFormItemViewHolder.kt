/*
 * Row for choosing a form: a title plus a checkbox whose state mirrors UIForm.checked. Binding
 * sets the state first, then installs a listener that reports each change to the callback and
 * stores it back in the UIForm. Tapping anywhere on the row toggles the box.
 */
package com.fenrera.microblading.ui.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.TextView

import com.fenrera.microblading.R
import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.presentation.forms.model.UIForm
import com.fenrera.microblading.utils.bindView

class ChooseFormItemViewHolder(parent: ViewGroup, val listener: (Form, Boolean) -> Unit) :
        BaseViewHolder(R.layout.choose_form_item, parent), Checkable {

    val titleTextView: TextView by bindView(R.id.title_text_view)

    val checkBox: CheckBox by bindView(R.id.check_box)

    override fun isChecked(): Boolean {
        return checkBox.isChecked
    }

    override fun toggle() {
        checkBox.toggle()
    }

    override fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun onBindView(uiForm: UIForm) {
        // Swap out the previous binding's listener so restoring the state isn't reported
        checkBox.setOnCheckedChangeListener { _, _ -> }
        titleTextView.text = uiForm.form.title
        // Runs while the no-op listener is installed, so this produces no callback.
        isChecked = uiForm.checked
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            listener.invoke(uiForm.form, isChecked)
            // Storing the state in the UIForm lets a recycled row show the right check state on
            // its next bind.
            uiForm.checked = isChecked
        }
        itemView.setOnClickListener {
            // Goes through checkBox.toggle, so the change listener fires just as for a tap on the
            // box.
            toggle()
        }
    }

}
