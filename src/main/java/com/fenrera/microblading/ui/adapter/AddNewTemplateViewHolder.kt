/*
 * Row holder for the "add new template" entry. It builds its view with
 * AddNewTemplateViewHolderUI(false) and binds the title and inner container by id, so the title
 * reads add_new_template.
 */
package com.fenrera.microblading.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder
import com.fenrera.microblading.R
import com.fenrera.microblading.utils.bindView

import org.jetbrains.anko.AnkoContext

class AddNewTemplateViewHolder(parent: ViewGroup) : AbstractSwipeableItemViewHolder(
        AddNewTemplateViewHolderUI(false).createView(
                AnkoContext.Companion.create(
                        parent.context, parent
                )
        )
) {

    /**
     * The swipe library moves only this view, which is the inner layout with id container, not the
     * padded outer row.
     */
    override fun getSwipeableContainerView(): View {
        return container
    }

    val title: TextView by bindView(R.id.title)

    val container: View by bindView(R.id.container)
}
