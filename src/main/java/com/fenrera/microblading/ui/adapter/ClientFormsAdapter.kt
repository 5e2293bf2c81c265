/*
 * Shows a list of client forms headed by a fixed "add new form" row and passes taps to three
 * callbacks supplied by the caller. showForms replaces the whole backing list and redraws every
 * row. getItemCount adds one for the extra row, and onBindViewHolder shifts each later position
 * down by one to index the list. Because holders are recycled, both bind branches set the
 * visibility of the first view and the delete button, and attach a click handler to the row.
 */
package com.fenrera.microblading.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.documents.model.ClientForm
import com.fenrera.microblading.ui.view.utils.gone
import com.fenrera.microblading.ui.view.utils.invisible
import com.fenrera.microblading.ui.view.utils.onClick
import com.fenrera.microblading.ui.view.utils.visible
import org.jetbrains.anko.find
import java.text.SimpleDateFormat

class ClientFormsAdapter(
        private val onCreateFormClicked: () -> Unit,
        private val onClientFormClicked: (formId: Int) -> Unit,
        private val onDeleteClientFormClicked: (formId: Int) -> Unit): RecyclerView.Adapter<ClientFormViewHolder>() {
    /**
     * Forms in display order; a position p greater than 0 shows data[p - 1].
     */
    private val data: MutableList<ClientForm> = mutableListOf()

    /**
     * The items are copied into data rather than the list being kept, so later changes to the
     * caller's list appear only after showForms is called again.
     */
    fun showForms(forms: List<ClientForm>) {
        data.clear()
        data.addAll(forms)
        notifyDataSetChanged()
    }

    // The first row is the "add new form" entry, followed by the forms.
    override fun getItemCount(): Int {
        return data.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientFormViewHolder {
        return ClientFormViewHolder(parent)
    }

    override fun onBindViewHolder(formViewHolder: ClientFormViewHolder, position: Int) {
        // Position 0 is always the add-new row, even when data is empty, since the count is then
        // 1.
        if (position == 0) {
            formViewHolder.firstView.visible()
            val title = formViewHolder.firstView.find<TextView>(R.id.text1)
            title.setText(R.string.add_new_client_forms)
            formViewHolder.preview.setImageURI("")
            formViewHolder.documents.invisible()
            formViewHolder.dateTextView.text = ""
            formViewHolder.itemView.onClick(true) { onCreateFormClicked() }
            formViewHolder.deleteButton.gone()
        } else {
            formViewHolder.firstView.gone()
            formViewHolder.deleteButton.visible()
            // Example: position 3 shows data[2], the third form.
            val clientForm = data[position -1]
            // Title and formatted creation date are shown in one text view, separated by a line
            // break.
            formViewHolder.dateTextView.text = "${clientForm.title}\n${sdf.format(clientForm.created)}"
            formViewHolder.itemView.onClick(true) { onClientFormClicked(clientForm.id) }
            formViewHolder.deleteButton.onClick(true) { onDeleteClientFormClicked(clientForm.id) }
        }
    }

    companion object {
        /**
         * One formatter is shared by every adapter instance; SimpleDateFormat without a locale
         * uses the device default, so month names follow the device language.
         */
        private val sdf = SimpleDateFormat("dd MMMM yyyy")
    }
}
