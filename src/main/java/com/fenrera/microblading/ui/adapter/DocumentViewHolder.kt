/*
 * Inflates the square tile layout for one document and hides its image view once, at creation.
 * Only a title text and a delete control remain for binding.
 */
package com.fenrera.microblading.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrera.microblading.R
import com.fenrera.microblading.ui.view.utils.gone
import com.fenrera.microblading.utils.bindView
import org.jetbrains.anko.find

class DocumentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.square_layout,parent, false)
                    .also { it.find<View>(R.id.imageView).gone() }) {
    val titleTextView: TextView by bindView(R.id.textView)
    val deleteButton: View by bindView(R.id.delete)
}
