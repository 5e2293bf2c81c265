/*
 * Holder for a client form tile inflated from square_layout. It binds by id the preview image,
 * documents view, first view, date text and delete button for the adapter that fills them.
 */
package com.fenrera.microblading.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.fenrera.microblading.R
import com.fenrera.microblading.utils.bindView

class ClientFormViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.square_layout, parent) {

    val preview: SimpleDraweeView by bindView(R.id.preview)
    val documents: View by bindView(R.id.documents)
    val firstView: LinearLayout by bindView(R.id.first_view)

    val dateTextView: TextView by bindView(R.id.date_text_view)
    val deleteButton: View by bindView(R.id.delete_button)

}
