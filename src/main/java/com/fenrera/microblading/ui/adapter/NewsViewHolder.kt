/*
 * Inflates news_item for a single news row and exposes its title text, date text and picture view
 * by id for NewsAdapter to fill.
 */
package com.fenrera.microblading.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrera.microblading.R
import com.fenrera.microblading.utils.bindView

class NewsViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.news_item, parent, false)) {

    val title by bindView<TextView>(R.id.title_text_view)
    val date by bindView<TextView>(R.id.date_text_view)
    val image by bindView<SimpleDraweeView>(R.id.image_view)
}
