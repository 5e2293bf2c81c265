package com.fenrera.microblading.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrera.microblading.domain.documents.model.Document
import com.fenrera.microblading.ui.view.utils.onClick
import com.fenrera.microblading.ui.view.utils.visible

/**
 * Callers supply both listeners, and each one receives the whole Document that was tapped.
 */
class DocumentsAdapter(val onDocumentClickListener: (Document) -> Unit,
                       val onDeleteDocumentClickListener: (Document) -> Unit
                       ): RecyclerView.Adapter<DocumentViewHolder>() {
    private val data = mutableListOf<Document>()

    /**
     * Accepts any Iterable; its items are copied into data, so later changes to the source appear
     * only after this is called again.
     */
    fun showDocuments(docs: Iterable<Document>) {
        data.clear()
        data.addAll(docs)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        return DocumentViewHolder(parent)
    }

    /**
     * Each bind sets the title, shows the delete control and attaches both click handlers for the
     * document at this position.
     */
    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val document = data[position]
        holder.titleTextView.text = document.title
        holder.itemView?.onClick { onDocumentClickListener(document) }
        holder.deleteButton.visible()
        holder.deleteButton.onClick { onDeleteDocumentClickListener(document) }
    }
}
