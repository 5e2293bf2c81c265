/*
 * Lists library forms in the order given. showForms copies the forms into its own list and redraws
 * everything. Every holder shares the single onFormClicked callback, which receives the clicked
 * form's id rather than its position.
 */
package com.fenrera.microblading.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrera.microblading.domain.documents.model.Form

class LibraryFormsAdapter(private val onFormClicked: (Int) -> Unit) :
    RecyclerView.Adapter<LibraryFormItemViewHolder>() {

    private val data = mutableListOf<Form>()

    fun showForms(forms: List<Form>) {
        data.clear()
        data.addAll(forms)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: LibraryFormItemViewHolder, position: Int) {
        holder.onBindView(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryFormItemViewHolder =
        LibraryFormItemViewHolder(
            parent,
            onFormClicked
        )
}
