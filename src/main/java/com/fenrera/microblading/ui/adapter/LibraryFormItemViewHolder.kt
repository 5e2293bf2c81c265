/*
 * Shows one library form row with its title and its languageImg text, and reports the form's id to
 * onFormClicked when the row is clicked. The click handler is set again on every bind, so it
 * always carries the id of the form bound last.
 */
package com.fenrera.microblading.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.ui.view.utils.onClick
import com.fenrera.microblading.utils.bindView

class LibraryFormItemViewHolder(parent: ViewGroup, val onFormClicked: (Int) -> Unit) : BaseViewHolder(R.layout.library_form_item, parent) {

    val titleTextView by bindView<TextView>(R.id.title_text_view)
    val languageTextView by bindView<TextView>(R.id.language_text_view)

    fun onBindView(form: Form) {
        titleTextView.text = form.title
        languageTextView.text = form.languageImg
        itemView.onClick {
            onFormClicked(form.id)
        }
    }
}
