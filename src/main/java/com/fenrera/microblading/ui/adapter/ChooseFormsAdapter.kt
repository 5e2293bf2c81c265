/*
 * Adapter listing forms to choose, one ChooseFormItemViewHolder per UIForm. showForms replaces the
 * list and redraws every row, and all holders share the same onFormChecked callback.
 */
package com.fenrera.microblading.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.presentation.forms.model.UIForm

class ChooseFormsAdapter(private val onFormChecked: (Form, Boolean) -> Unit) :
        RecyclerView.Adapter<ChooseFormItemViewHolder>() {

    private var data: List<UIForm> = emptyList()

    fun showForms(forms: List<UIForm>) {
        // The list is kept by reference. Holders write check changes into these same UIForm
        // objects.
        data = forms
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ChooseFormItemViewHolder, position: Int) {
        holder.onBindView(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseFormItemViewHolder {
        return ChooseFormItemViewHolder(parent, onFormChecked)
    }
}
